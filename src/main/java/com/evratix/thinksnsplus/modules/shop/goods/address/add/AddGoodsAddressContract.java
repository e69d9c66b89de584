/*
 * Ties the address form to its presenter: submitAddress covers both adding and editing, and the
 * view hears back through creatOrupdateSuccess with the saved address.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

/**
 * Adding, editing and deleting a shipping address.
 */
public interface AddGoodsAddressContract {
    interface View extends IBaseView<Presenter> {
        void creatOrupdateSuccess(GoodsAddressBean data);
    }

    interface Presenter extends IBasePresenter {
        void submitAddress(GoodsAddressBean address);

        /**
         * Takes the whole bean, though only its id is sent.
         */
        void deleteAddress(GoodsAddressBean address);
    }
}

/*
 * Declares the address list's view and presenter as the shared list contracts, typed to the
 * address bean, with no extra methods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

/**
 * The user's shipping addresses.
 */
public interface GoodsAddressListContract {
    interface View extends ITSListView<GoodsAddressBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<GoodsAddressBean> {
    }
}

/*
 * Sends the form's address to the user repository to save it, or deletes it by id, showing any
 * error through the shared subscribe helper.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

/**
 * Saves the address on the server, or deletes it there.
 */
public class AddGoodsAddressPresenter extends AppBasePresenter<AddGoodsAddressContract.View> implements AddGoodsAddressContract.Presenter {

    public AddGoodsAddressPresenter(AddGoodsAddressContract.View rootView) {
        super(rootView);
    }

    @Override
    public void submitAddress(GoodsAddressBean address) {
        // The bean the repository returns, not the one submitted, is what goes to the view.
        subscribeShowingError(userInfoRepository.saveGoodsAddress(address), saved -> mRootView.creatOrupdateSuccess(saved));
    }

    @Override
    public void deleteAddress(GoodsAddressBean address) {
        // Only the id is sent; success shows a message and does not call creatOrupdateSuccess.
        subscribeShowingError(userInfoRepository.deleteGoodsAddress(address.getId()),
                done -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success)));
    }
}

/*
 * Keeps the fragment passed in by the activity and returns it as the view for the view factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

/**
 * Hands the address form's view to its presenter.
 */
public class AddGoodsAddressModule {
    private final AddGoodsAddressContract.View mView;

    public AddGoodsAddressModule(AddGoodsAddressContract.View view) {
        mView = view;
    }

    AddGoodsAddressContract.View provideView() {
        return mView;
    }
}

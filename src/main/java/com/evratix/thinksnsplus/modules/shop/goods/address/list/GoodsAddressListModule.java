/*
 * Keeps the address list page and returns it as the view for the presenter factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

/**
 * Hands the address list's view to its presenter.
 */
public class GoodsAddressListModule {
    private final GoodsAddressListContract.View mView;

    public GoodsAddressListModule(GoodsAddressListContract.View view) {
        mView = view;
    }

    GoodsAddressListContract.View provideView() {
        return mView;
    }
}

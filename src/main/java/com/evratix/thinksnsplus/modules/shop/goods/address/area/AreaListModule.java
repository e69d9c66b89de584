/*
 * Keeps the area list activity and returns it as the view for the view factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

/**
 * Hands the area list's view to its presenter.
 */
public class AreaListModule {
    private final AreaListContract.View mView;

    public AreaListModule(AreaListContract.View view) {
        mView = view;
    }

    AreaListContract.View provideView() {
        return mView;
    }
}

/*
 * Holds the goods list view given at construction and returns that same instance from provideView.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

/**
 * Hands the goods list's view to its presenter.
 */
public class GoodsListModule {
    private final GoodsListContract.View mView;

    public GoodsListModule(GoodsListContract.View view) {
        mView = view;
    }

    GoodsListContract.View provideView() {
        return mView;
    }
}

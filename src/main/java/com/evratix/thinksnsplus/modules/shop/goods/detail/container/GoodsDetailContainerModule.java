/*
 * Holds the goods detail view given at construction and returns that same instance from
 * provideView, where GoodsDetailContainerViewFactory checks it for null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

/**
 * Hands the goods detail's view to its presenter.
 */
public class GoodsDetailContainerModule {
    private final GoodsDetailContanerContract.View mView;

    public GoodsDetailContainerModule(GoodsDetailContanerContract.View view) {
        mView = view;
    }

    GoodsDetailContanerContract.View provideView() {
        return mView;
    }
}

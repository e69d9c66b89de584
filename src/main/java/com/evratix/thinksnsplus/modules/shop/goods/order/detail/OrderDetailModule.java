/*
 * Holds the view given at construction and returns that same instance from provideView, so
 * everything built from one module shares one view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the order detail screen's view to its presenter.
 */
@Module
public class OrderDetailModule {
    private final OrderDetailContract.View mView;

    public OrderDetailModule(OrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    OrderDetailContract.View provideView() {
        return mView;
    }
}

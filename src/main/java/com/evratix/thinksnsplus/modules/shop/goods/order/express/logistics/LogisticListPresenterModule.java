/*
 * Keeps the view it is constructed with and returns that same instance from provideView, so the
 * presenter always works on this one view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the tracking records page's view to its presenter.
 */
@Module
public class LogisticListPresenterModule {
    private final LogisticListContract.View mView;

    public LogisticListPresenterModule(LogisticListContract.View view) {
        mView = view;
    }

    @Provides
    LogisticListContract.View provideView() {
        return mView;
    }
}

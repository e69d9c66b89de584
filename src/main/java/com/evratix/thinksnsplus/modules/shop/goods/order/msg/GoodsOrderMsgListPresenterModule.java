/*
 * Keeps the view it is constructed with and returns that same instance from provideView, for the
 * presenter built from this module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the goods order list's view to its presenter.
 */
@Module
public class GoodsOrderMsgListPresenterModule {
    private final GoodsOrderMsgListContract.View mView;

    public GoodsOrderMsgListPresenterModule(GoodsOrderMsgListContract.View view) {
        mView = view;
    }

    @Provides
    GoodsOrderMsgListContract.View provideView() {
        return mView;
    }
}

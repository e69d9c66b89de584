/*
 * Hands the goods order view given at construction to the graph through provideGoodsOrderView.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the goods order screen's view to its presenter.
 */
@Module
public class GoodsOrderModule {
    private final GoodsOrderContract.View mView;

    public GoodsOrderModule(GoodsOrderContract.View view) {
        mView = view;
    }

    /**
     * Always returns the same view instance; GoodsOrderModuleViewFactory rejects a null one.
     */
    @Provides
    GoodsOrderContract.View provideGoodsOrderView() {
        return mView;
    }
}

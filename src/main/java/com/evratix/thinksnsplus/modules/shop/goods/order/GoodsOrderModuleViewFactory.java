/*
 * Gets the goods order view from GoodsOrderModule on every get() call. The constructor is public
 * here, so create is one of two ways to build it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the goods order view from the module on every get().
 */
public final class GoodsOrderModuleViewFactory implements Factory<GoodsOrderContract.View> {
    private final GoodsOrderModule module;

    public GoodsOrderModuleViewFactory(GoodsOrderModule module) {
        this.module = module;
    }

    @Override
    public GoodsOrderContract.View get() {
        // A null view stops here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideGoodsOrderView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsOrderContract.View> create(GoodsOrderModule module) {
        return new GoodsOrderModuleViewFactory(module);
    }
}

/*
 * Supplies the goods detail view from GoodsDetailContainerModule on every get(); instances are
 * made only through create.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides.
 */
public final class GoodsDetailContainerViewFactory implements Factory<GoodsDetailContanerContract.View> {
    private final GoodsDetailContainerModule module;

    private GoodsDetailContainerViewFactory(GoodsDetailContainerModule module) {
        this.module = module;
    }

    @Override
    public GoodsDetailContanerContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsDetailContanerContract.View> create(GoodsDetailContainerModule module) {
        return new GoodsDetailContainerViewFactory(module);
    }
}

/*
 * Dagger factory that returns the activity kept by the area list module as the view, asking the
 * module on each get.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides.
 */
public final class AreaListViewFactory implements Factory<AreaListContract.View> {
    private final AreaListModule module;

    private AreaListViewFactory(AreaListModule module) {
        this.module = module;
    }

    @Override
    public AreaListContract.View get() {
        // A null view fails here with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AreaListContract.View> create(AreaListModule module) {
        return new AreaListViewFactory(module);
    }
}

/*
 * Supplies the goods address list's view by asking GoodsAddressListModule for it on every get();
 * create is the only way to build one, since the constructor is private.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides.
 */
public final class GoodsAddressListViewFactory implements Factory<GoodsAddressListContract.View> {
    private final GoodsAddressListModule module;

    private GoodsAddressListViewFactory(GoodsAddressListModule module) {
        this.module = module;
    }

    @Override
    public GoodsAddressListContract.View get() {
        // A null view from the module stops here with a NullPointerException carrying this
        // message, so it never reaches the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsAddressListContract.View> create(GoodsAddressListModule module) {
        return new GoodsAddressListViewFactory(module);
    }
}

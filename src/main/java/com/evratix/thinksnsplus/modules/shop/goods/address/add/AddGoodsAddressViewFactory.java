/*
 * Dagger factory that returns the view kept by the address form module, asking the module on each
 * get.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides.
 */
public final class AddGoodsAddressViewFactory implements Factory<AddGoodsAddressContract.View> {
    private final AddGoodsAddressModule module;

    private AddGoodsAddressViewFactory(AddGoodsAddressModule module) {
        this.module = module;
    }

    @Override
    public AddGoodsAddressContract.View get() {
        // A null view fails here with this message instead of later.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddGoodsAddressContract.View> create(AddGoodsAddressModule module) {
        return new AddGoodsAddressViewFactory(module);
    }
}

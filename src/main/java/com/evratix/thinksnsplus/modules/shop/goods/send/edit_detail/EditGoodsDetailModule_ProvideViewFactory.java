/*
 * Gives the detail view from its module and rejects a null one.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the goods detail editor's view from the module on every get().
 */
public final class EditGoodsDetailModule_ProvideViewFactory implements Factory<EditGoodsDetailContract.View> {
    private final EditGoodsDetailModule module;

    public EditGoodsDetailModule_ProvideViewFactory(EditGoodsDetailModule module) {
        this.module = module;
    }

    @Override
    public EditGoodsDetailContract.View get() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditGoodsDetailContract.View> create(EditGoodsDetailModule module) {
        return new EditGoodsDetailModule_ProvideViewFactory(module);
    }
}

/*
 * Gives the publishing view from its module and rejects a null one.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the goods publishing view from the module on every get().
 */
public final class SendGoodsViewFactory implements Factory<SendGoodsContract.View> {
    private final SendGoodsPresenterModule module;

    public SendGoodsViewFactory(SendGoodsPresenterModule module) {
        this.module = module;
    }

    @Override
    public SendGoodsContract.View get() {
        // If the module holds null, for example because it was built with a null fragment, this
        // throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideSendGoodsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendGoodsContract.View> create(SendGoodsPresenterModule module) {
        return new SendGoodsViewFactory(module);
    }
}

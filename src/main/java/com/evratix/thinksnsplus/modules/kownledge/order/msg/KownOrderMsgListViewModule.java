/*
 * Wraps the module's view in a Dagger factory named create; each get reads the module again and
 * throws NullPointerException with this message if the view is null.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class KownOrderMsgListViewModule {
    private KownOrderMsgListViewModule() {
    }

    public static Factory<KownOrderMsgListContract.View> create(KownOrderMsgListModule module) {
        return () -> Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

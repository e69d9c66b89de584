/*
 * Wraps the module's view in a Dagger factory; each get reads the module again and throws
 * NullPointerException with this message if the view is null.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class KownledgeBuyedViewModule {
    private KownledgeBuyedViewModule() {
    }

    public static Factory<KownledgeBuyedContract.View> provideView(KownledgeBuyedModule module) {
        return () -> Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

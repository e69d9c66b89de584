/*
 * Supplies the detail view held by a KownledgeDetailModule; a null view fails with a
 * NullPointerException when the factory is asked.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class KownledgeDetailViewModule {
    private KownledgeDetailViewModule() {
    }

    public static Factory<KownledgeDetailContanerContract.View> provideView(KownledgeDetailModule module) {
        return () -> Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

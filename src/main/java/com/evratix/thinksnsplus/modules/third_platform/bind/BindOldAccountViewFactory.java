/*
 * Serves the view from BindOldAccountServiceModule as a Dagger factory, with one module per
 * factory.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindOldAccountViewFactory implements Factory<BindOldAccountContract.View> {
    private final BindOldAccountServiceModule module;

    public BindOldAccountViewFactory(BindOldAccountServiceModule module) {
        this.module = module;
    }

    @Override
    public BindOldAccountContract.View get() {
        // A null from the module fails here with a NullPointerException carrying this message,
        // instead of reaching the presenter's constructor.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindOldAccountContract.View> create(BindOldAccountServiceModule module) {
        return new BindOldAccountViewFactory(module);
    }
}

/*
 * Adapts DynamicDetailModule.provideView into a Factory for DynamicDetailComponent. On each get it
 * asks the module for its view and throws NullPointerException if that view is null.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailModule_ProvideViewFactory implements Factory<DynamicDetailContract.View> {
    private final DynamicDetailModule module;

    public DynamicDetailModule_ProvideViewFactory(DynamicDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DynamicDetailContract.View get() {
        // Nothing is cached here, so every get returns whatever view the module holds at that
        // moment.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicDetailContract.View> create(DynamicDetailModule module) {
        return new DynamicDetailModule_ProvideViewFactory(module);
    }
}

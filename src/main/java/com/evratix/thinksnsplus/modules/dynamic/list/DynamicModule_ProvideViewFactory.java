/*
 * Factory that exposes DynamicModule.provideView as a Provider for the view. get calls the module
 * on each request and throws NullPointerException if the result is null. proxyProvideView calls
 * the module directly and returns null unchanged.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicModule_ProvideViewFactory implements Factory<DynamicContract.View> {
    private final DynamicModule module;

    public DynamicModule_ProvideViewFactory(DynamicModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DynamicContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicContract.View> create(DynamicModule module) {
        return new DynamicModule_ProvideViewFactory(module);
    }

    public static DynamicContract.View proxyProvideView(DynamicModule instance) {
        return instance.provideView();
    }
}

/*
 * Dagger factory over MineModule that asks the module for its view on every get().
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view that the MineModule holds; a null view fails when the presenter is built.
 */
public final class MineModuleViewFactory implements Factory<MineContract.View> {
    private final MineModule module;

    public MineModuleViewFactory(MineModule module) {
        // The assert only runs when the JVM enables assertions.
        assert module != null;
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        // The check runs on every get(), not once at construction, so the module's view is read
        // afresh each time.
        return Preconditions.checkNotNull(
                module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModuleViewFactory(module);
    }
}

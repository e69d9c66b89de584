/*
 * Adapts HomeModule.provideHomeContractView into a Factory the generated graph can call, and
 * checks the result on every get.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view that the HomeModule holds; a null view fails when the presenter is built.
 */
public final class HomePresenterModule implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomePresenterModule(HomeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeContract.View get() {
        // checkNotNull throws a NullPointerException with this message when the module holds a
        // null view.
        return Preconditions.checkNotNull(
                module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View> create(HomeModule module) {
        return new HomePresenterModule(module);
    }
}

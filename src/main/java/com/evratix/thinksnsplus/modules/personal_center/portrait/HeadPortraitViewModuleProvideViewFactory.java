/*
 * Dagger factory that yields the head portrait view by asking the module for it on every get;
 * create wraps a module in a new factory, so the view returned is whatever instance that module
 * holds.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the head portrait's view, from its module.
 */
public final class HeadPortraitViewModuleProvideViewFactory implements Factory<HeadPortraitViewContract.View> {
    private final HeadPortraitViewModule module;

    public HeadPortraitViewModuleProvideViewFactory(HeadPortraitViewModule module) {
        this.module = module;
    }

    @Override
    public HeadPortraitViewContract.View get() {
        // Fails with a NullPointerException carrying this message when the module holds a null
        // view, instead of passing null on to whatever is injected.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewModule module) {
        return new HeadPortraitViewModuleProvideViewFactory(module);
    }
}

/*
 * Dagger factory that supplies the blacklist's view by asking BlackListModule; create is the
 * static way to build it.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListViewFactory implements Factory<BlackListContract.View> {
    private final BlackListModule module;

    public BlackListViewFactory(BlackListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BlackListContract.View get() {
        // A null view from the module fails here with this message instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlackListContract.View> create(BlackListModule module) {
        return new BlackListViewFactory(module);
    }
}

/*
 * Adapts AtUserListModule.provideView() to Dagger's Factory interface, so anything that needs a
 * Provider of the @-user view can take this factory.
 */
package com.evratix.thinksnsplus.modules.at;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's view and throws if the module returns null.
 */
public final class AtUserListViewFactory implements Factory<AtUserContract.View> {
    private final AtUserListModule module;

    public AtUserListViewFactory(AtUserListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AtUserContract.View get() {
        // The module is asked on every call. A null view becomes a NullPointerException with this
        // message, so it never reaches the presenter.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AtUserContract.View> create(AtUserListModule module) {
        return new AtUserListViewFactory(module);
    }
}

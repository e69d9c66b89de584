/*
 * Dagger factory that gives the find-password view by asking FindPasswordModule for it on every
 * get().
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordModule_ProvideViewFactory implements Factory<FindPasswordContract.View> {
    private final FindPasswordModule module;

    public FindPasswordModule_ProvideViewFactory(FindPasswordModule module) {
        this.module = module;
    }

    @Override
    public FindPasswordContract.View get() {
        // A null from the module fails here with this message, so the presenter never receives a
        // null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the module in a new factory.
     */
    public static Factory<FindPasswordContract.View> create(FindPasswordModule module) {
        return new FindPasswordModule_ProvideViewFactory(module);
    }
}

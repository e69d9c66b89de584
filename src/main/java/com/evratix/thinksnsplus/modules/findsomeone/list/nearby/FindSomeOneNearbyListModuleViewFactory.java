/*
 * Gives the dependency graph the nearby view by asking FindSomeOneNearbyListModule for it each
 * time get is called.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneNearbyListModuleViewFactory implements Factory<FindSomeOneNearbyListContract.View> {
    private final FindSomeOneNearbyListModule module;

    public FindSomeOneNearbyListModuleViewFactory(FindSomeOneNearbyListModule module) {
        // The assert runs only when assertions are on; otherwise a null module fails later, in
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public FindSomeOneNearbyListContract.View get() {
        // A null view from provideView fails here with a NullPointerException, since that method
        // isn't marked @Nullable.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindSomeOneNearbyListContract.View> create(FindSomeOneNearbyListModule module) {
        return new FindSomeOneNearbyListModuleViewFactory(module);
    }
}

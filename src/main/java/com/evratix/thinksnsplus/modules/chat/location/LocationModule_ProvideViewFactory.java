/*
 * Dagger factory that hands out the place picker's view from LocationModule.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideViewFactory implements Factory<LocationContract.View> {
    private final LocationModule module;

    public LocationModule_ProvideViewFactory(LocationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LocationContract.View get() {
        // Fails at once with this message if the module was given a null view, since provideView
        // is not marked nullable.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationContract.View> create(LocationModule module) {
        return new LocationModule_ProvideViewFactory(module);
    }
}

/*
 * Supplies the video list view by calling the module's provideView on every get(), with no caching
 * here, and turns a null return into a NullPointerException. DaggerDynamicVideoListComponent
 * creates it from the module given to its builder.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicVideoListViewFactory implements Factory<DynamicVideoListContract.View> {
    private final DynamicVideoListModule module;

    public DynamicVideoListViewFactory(DynamicVideoListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DynamicVideoListContract.View get() {
        // Because the module is asked on each call, repeated get() calls return whatever
        // provideView returns at that moment.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicVideoListContract.View> create(DynamicVideoListModule module) {
        return new DynamicVideoListViewFactory(module);
    }
}

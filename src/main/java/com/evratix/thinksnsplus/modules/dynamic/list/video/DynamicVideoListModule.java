/*
 * Supplies the single view instance it was built with whenever the component needs a
 * DynamicVideoListContract.View, for example to construct the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the video list's view to its presenter.
 */
@Module
public class DynamicVideoListModule {
    private final DynamicVideoListContract.View mView;

    public DynamicVideoListModule(DynamicVideoListContract.View view) {
        mView = view;
    }

    @Provides
    DynamicVideoListContract.View provideView() {
        return mView;
    }
}

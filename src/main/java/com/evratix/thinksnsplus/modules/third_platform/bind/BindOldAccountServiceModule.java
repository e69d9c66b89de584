/*
 * Holds the bind-old-account view given at construction and hands that same instance to Dagger
 * whenever a View is needed.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class BindOldAccountServiceModule {
    private final BindOldAccountContract.View mView;

    public BindOldAccountServiceModule(BindOldAccountContract.View view) {
        mView = view;
    }

    @Provides
    BindOldAccountContract.View provideView() {
        return mView;
    }
}

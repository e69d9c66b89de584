/*
 * Dagger module that holds the init-password screen's view and returns it from provideView for the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class AppModule {
    private final InitPasswordContract.View mView;

    public AppModule(InitPasswordContract.View view) {
        mView = view;
    }

    @Provides
    InitPasswordContract.View provideView() {
        return mView;
    }
}

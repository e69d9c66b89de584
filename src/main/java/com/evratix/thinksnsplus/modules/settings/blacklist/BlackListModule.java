/*
 * Dagger module that holds the blacklist's view and returns it from provideView for the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the blacklist's view to its presenter.
 */
@Module
public class BlackListModule {
    private final BlackListContract.View mView;

    public BlackListModule(BlackListContract.View view) {
        mView = view;
    }

    @Provides
    BlackListContract.View provideView() {
        return mView;
    }
}

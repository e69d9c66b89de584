/*
 * Dagger module that holds the bind screen's view and returns it from provideView for the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class AccountBindModule {
    private final AccountBindContract.View mView;

    public AccountBindModule(AccountBindContract.View view) {
        mView = view;
    }

    @Provides
    AccountBindContract.View provideView() {
        return mView;
    }
}

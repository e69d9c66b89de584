/*
 * Keeps the view given at construction and returns that same instance for every
 * ChangePasswordContract.View request in this graph.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class ChangePasswordModule {
    private final ChangePasswordContract.View mView;

    public ChangePasswordModule(ChangePasswordContract.View view) {
        mView = view;
    }

    @Provides
    ChangePasswordContract.View provideView() {
        return mView;
    }
}

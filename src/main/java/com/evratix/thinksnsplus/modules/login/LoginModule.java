/*
 * Holds the view it was built with and hands out that same instance every time the login graph
 * needs a LoginContract.View.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class LoginModule {
    private final LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideView() {
        return mView;
    }
}

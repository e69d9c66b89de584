/*
 * Dagger members injector for the login screen: it keeps the presenter provider and, on each
 * injection, hands the screen and the provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same as calling the constructor; each call returns a new injector.
     */
    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}

/*
 * Dagger members injector for InitPasswordActivity. It keeps a provider of InitPasswordPresenter
 * and, on injectMembers, hands the activity and that provider to
 * BaseActivityInjector.injectPresenter. create is the static way to build it.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class InitPasswordActivityMembersInjector implements MembersInjector<InitPasswordActivity> {
    private final Provider<InitPasswordPresenter> presenterProvider;

    public InitPasswordActivityMembersInjector(Provider<InitPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InitPasswordActivity> create(Provider<InitPasswordPresenter> presenterProvider) {
        return new InitPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InitPasswordActivity instance) {
        // Setting the presenter is left to the shared helper instead of a direct field write.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}

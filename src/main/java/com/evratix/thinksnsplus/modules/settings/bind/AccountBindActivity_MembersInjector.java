/*
 * Dagger members injector for AccountBindActivity. It keeps a provider of AccountBindPresenter
 * and, on injectMembers, hands the activity and that provider to
 * BaseActivityInjector.injectPresenter. create is the static way to build it.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class AccountBindActivity_MembersInjector implements MembersInjector<AccountBindActivity> {
    private final Provider<AccountBindPresenter> presenterProvider;

    public AccountBindActivity_MembersInjector(Provider<AccountBindPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountBindActivity> create(Provider<AccountBindPresenter> presenterProvider) {
        return new AccountBindActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountBindActivity instance) {
        // Setting the presenter is left to the shared helper instead of a direct field write.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}

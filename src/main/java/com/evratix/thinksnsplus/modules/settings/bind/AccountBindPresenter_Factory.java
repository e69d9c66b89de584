/*
 * Dagger factory for AccountBindPresenter. Each get builds a presenter with the provided view and
 * then runs the members injector, which fills the @Inject repository fields.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
    private final MembersInjector<AccountBindPresenter> membersInjector;
    private final Provider<AccountBindContract.View> viewProvider;

    public AccountBindPresenter_Factory(MembersInjector<AccountBindPresenter> membersInjector, Provider<AccountBindContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public AccountBindPresenter get() {
        // Construction comes first and field injection second, so the repository fields are still
        // null inside the constructor and usable only after get returns.
        return MembersInjectors.injectMembers(membersInjector, new AccountBindPresenter(viewProvider.get()));
    }

    public static Factory<AccountBindPresenter> create(MembersInjector<AccountBindPresenter> membersInjector, Provider<AccountBindContract.View> viewProvider) {
        return new AccountBindPresenter_Factory(membersInjector, viewProvider);
    }
}

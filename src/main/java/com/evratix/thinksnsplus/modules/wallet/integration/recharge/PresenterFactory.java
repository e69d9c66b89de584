/*
 * Dagger factory that builds a new recharge presenter on each get: it takes the view from
 * viewProvider, passes it to the constructor, then fills the presenter's fields through
 * membersInjector.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates the recharge presenter for the view and injects its members.
 */
public final class PresenterFactory implements Factory<IntegrationRechargePresenter> {
    private final MembersInjector<IntegrationRechargePresenter> membersInjector;
    private final Provider<IntegrationRechargeContract.View> viewProvider;

    private PresenterFactory(MembersInjector<IntegrationRechargePresenter> membersInjector,
            Provider<IntegrationRechargeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public IntegrationRechargePresenter get() {
        // Fields are injected only after the constructor returns, so they are still null inside
        // it.
        return MembersInjectors.injectMembers(membersInjector, new IntegrationRechargePresenter(viewProvider.get()));
    }

    public static Factory<IntegrationRechargePresenter> create(MembersInjector<IntegrationRechargePresenter> membersInjector,
            Provider<IntegrationRechargeContract.View> viewProvider) {
        return new PresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Builds RechargePresenter for Dagger. Each get makes a new presenter for the view from
 * viewProvider and only then runs the members injector on it, so injected fields are filled after
 * the constructor has run.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates the recharge presenter for the view and injects its members.
 */
public final class RechargePresenterFactory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> membersInjector;
    private final Provider<RechargeContract.View> viewProvider;

    private RechargePresenterFactory(MembersInjector<RechargePresenter> membersInjector,
            Provider<RechargeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public RechargePresenter get() {
        // Injection happens on the finished object, so the constructor must not rely on injected
        // fields.
        return MembersInjectors.injectMembers(membersInjector, new RechargePresenter(viewProvider.get()));
    }

    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> membersInjector,
            Provider<RechargeContract.View> viewProvider) {
        return new RechargePresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Dagger factory for the knowledge order presenter: each get builds a new presenter around the
 * view provider's current view, then lets the members injector fill its fields before returning
 * it.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class KownledgeOrderPresenterFactory {
    private KownledgeOrderPresenterFactory() {
    }

    public static Factory<KownledgeOrderPresenter> create(MembersInjector<KownledgeOrderPresenter> membersInjector,
            Provider<KownledgeOrderContract.View> viewProvider) {
        return () -> MembersInjectors.injectMembers(membersInjector, new KownledgeOrderPresenter(viewProvider.get()));
    }
}

/*
 * Dagger factory for the knowledge list presenter: each get builds a new presenter around the view
 * provider's current view, then lets the members injector fill its fields before returning it.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class KownledgeListPresenterProvider {
    private KownledgeListPresenterProvider() {
    }

    public static Factory<KownledgeListPresenter> create(MembersInjector<KownledgeListPresenter> membersInjector,
            Provider<KownledgeListContract.View> viewProvider) {
        return () -> MembersInjectors.injectMembers(membersInjector, new KownledgeListPresenter(viewProvider.get()));
    }
}

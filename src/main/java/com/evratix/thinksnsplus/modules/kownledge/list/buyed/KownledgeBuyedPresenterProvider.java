/*
 * Dagger factory for the bought-knowledge presenter: each get builds a new presenter around the
 * view provider's current view, then lets the members injector fill its fields before returning
 * it.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class KownledgeBuyedPresenterProvider {
    private KownledgeBuyedPresenterProvider() {
    }

    public static Factory<KownledgeBuyedPresenter> create(MembersInjector<KownledgeBuyedPresenter> membersInjector,
            Provider<KownledgeBuyedContract.View> viewProvider) {
        return () -> MembersInjectors.injectMembers(membersInjector, new KownledgeBuyedPresenter(viewProvider.get()));
    }
}

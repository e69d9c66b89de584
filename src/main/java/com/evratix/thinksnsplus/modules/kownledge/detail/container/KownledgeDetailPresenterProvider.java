/*
 * Creates a factory that, on each call, builds a new detail presenter around the provided view and
 * then fills its injected fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class KownledgeDetailPresenterProvider {
    private KownledgeDetailPresenterProvider() {
    }

    public static Factory<KownledgeDetailContanerPresenter> create(MembersInjector<KownledgeDetailContanerPresenter> membersInjector,
            Provider<KownledgeDetailContanerContract.View> viewProvider) {
        // Each get builds a separate presenter; nothing is cached.
        return () -> MembersInjectors.injectMembers(membersInjector, new KownledgeDetailContanerPresenter(viewProvider.get()));
    }
}

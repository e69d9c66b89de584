/*
 * Dagger factory for the order list presenter: each get builds a new presenter around the view
 * provider's current view, then lets the members injector fill its fields before returning it.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class KownOrderMsgListPresenterFactory {
    private KownOrderMsgListPresenterFactory() {
    }

    public static Factory<KownOrderMsgListPresenter> create(MembersInjector<KownOrderMsgListPresenter> membersInjector,
            Provider<KownOrderMsgListContract.View> viewProvider) {
        return () -> MembersInjectors.injectMembers(membersInjector, new KownOrderMsgListPresenter(viewProvider.get()));
    }
}

/*
 * Creates the tracking records presenter from the view provider, then runs the members injector on
 * that new instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the tracking records presenter with its view, then injects its members.
 */
final class LogisticListPresenterFactory {

    private LogisticListPresenterFactory() {
    }

    static Factory<LogisticListPresenter> create(MembersInjector<LogisticListPresenter> membersInjector,
                                                 Provider<LogisticListContract.View> view) {
        // Every get() builds a fresh presenter and asks the view provider again. injectMembers
        // returns that same instance once filled.
        return () -> MembersInjectors.injectMembers(membersInjector, new LogisticListPresenter(view.get()));
    }
}

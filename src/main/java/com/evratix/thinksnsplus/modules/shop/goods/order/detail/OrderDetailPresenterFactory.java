/*
 * Creates the order detail presenter from the view provider, then runs the members injector on
 * that new instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the order detail presenter with its view, then injects its members.
 */
final class OrderDetailPresenterFactory {

    private OrderDetailPresenterFactory() {
    }

    static Factory<OrderDetailPresenter> create(MembersInjector<OrderDetailPresenter> membersInjector,
                                                Provider<OrderDetailContract.View> view) {
        // Every get() builds a fresh presenter and asks the view provider again. injectMembers
        // returns the same instance after filling it.
        return () -> MembersInjectors.injectMembers(membersInjector, new OrderDetailPresenter(view.get()));
    }
}

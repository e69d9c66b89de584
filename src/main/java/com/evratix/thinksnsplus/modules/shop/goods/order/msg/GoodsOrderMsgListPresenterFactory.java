/*
 * Creates the goods order list's presenter from the view provider, then runs the members injector
 * on it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the goods order list's presenter with its view, then injects its members.
 */
final class GoodsOrderMsgListPresenterFactory {

    private GoodsOrderMsgListPresenterFactory() {
    }

    static Factory<GoodsOrderMsgListPresenter> create(MembersInjector<GoodsOrderMsgListPresenter> membersInjector,
                                                      Provider<GoodsOrderMsgListContract.View> view) {
        // Every get() builds a fresh presenter and asks the view provider again. injectMembers
        // returns that same instance after filling it.
        return () -> MembersInjectors.injectMembers(membersInjector, new GoodsOrderMsgListPresenter(view.get()));
    }
}

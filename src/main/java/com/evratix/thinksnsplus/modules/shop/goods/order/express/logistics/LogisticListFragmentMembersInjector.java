/*
 * Produces a members injector that fills the fragment's mLogisticListPresenter, calling
 * presenter.get() once for each injection.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the tracking records page its presenter (which then sets itself as the page's presenter).
 */
final class LogisticListFragmentMembersInjector {

    private LogisticListFragmentMembersInjector() {
    }

    static MembersInjector<LogisticListFragment> create(Provider<LogisticListPresenter> presenter) {
        return fragment -> fragment.mLogisticListPresenter = presenter.get();
    }
}

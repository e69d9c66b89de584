/*
 * Adapts the module's provideView into a Factory. Every get() returns the single view the module
 * holds.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.internal.Factory;

/**
 * Supplies the tracking records page's view from the module.
 */
final class LogisticListViewFactory {

    private LogisticListViewFactory() {
    }

    static Factory<LogisticListContract.View> create(LogisticListPresenterModule module) {
        return module::provideView;
    }
}

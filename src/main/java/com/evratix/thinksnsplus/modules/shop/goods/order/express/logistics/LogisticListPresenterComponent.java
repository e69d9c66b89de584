/*
 * Lets the tracking records fragment receive its presenter through inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

/**
 * Injects the tracking records page's presenter.
 */
public interface LogisticListPresenterComponent {
    void inject(LogisticListFragment fragment);
}

/*
 * Lets the order detail activity receive its presenter through inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

/**
 * Injects the order detail screen's presenter.
 */
public interface OrderDetailPresenterComponent {
    void inject(OrderDetailActivity activity);
}

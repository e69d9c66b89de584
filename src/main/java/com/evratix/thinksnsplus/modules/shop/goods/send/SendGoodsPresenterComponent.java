/*
 * Component that injects the publishing activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

/**
 * Injects the goods publishing screen's presenter.
 */
public interface SendGoodsPresenterComponent {
    void inject(SendGoodsActivity activity);
}

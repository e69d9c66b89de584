/*
 * Names the one injection target of the goods order graph: the order activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

/**
 * Injects the goods order screen's presenter.
 */
public interface GoodsOrderComponent {
    void inject(GoodsOrderActivity activity);
}

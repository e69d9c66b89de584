/*
 * Names the goods detail's one injection target: the activity, whose fields the graph fills.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

/**
 * Injects the goods detail's activity.
 */
public interface GoodsDetailConaterComponent {
    void inject(GoodsDetailActivity goodsDetailActivity);
}

/*
 * Names the one injection target of the goods list graph: the list fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

/**
 * Injects a goods list page.
 */
public interface GoodsListPresenterComponent {
    void inject(GoodsListFragment goodsListFragment);
}

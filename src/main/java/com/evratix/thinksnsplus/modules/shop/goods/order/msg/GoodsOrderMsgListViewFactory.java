/*
 * Adapts the module's provideView into a Factory. Every get() returns the single view the module
 * holds.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.internal.Factory;

/**
 * Supplies the goods order list's view from the module.
 */
final class GoodsOrderMsgListViewFactory {

    private GoodsOrderMsgListViewFactory() {
    }

    static Factory<GoodsOrderMsgListContract.View> create(GoodsOrderMsgListPresenterModule module) {
        return module::provideView;
    }
}

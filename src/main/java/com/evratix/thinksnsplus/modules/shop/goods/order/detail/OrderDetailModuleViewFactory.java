/*
 * Adapts the module's provideView into a Factory. Every get() returns the single view the module
 * was constructed with.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import dagger.internal.Factory;

/**
 * Supplies the order detail screen's view from the module.
 */
final class OrderDetailModuleViewFactory {

    private OrderDetailModuleViewFactory() {
    }

    static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
        return module::provideView;
    }
}

/*
 * Injection entry point that sets the area list activity's presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

/**
 * Injects the area list.
 */
public interface AreaListPresenterComponent {
    void inject(AreaListActivity activity);
}

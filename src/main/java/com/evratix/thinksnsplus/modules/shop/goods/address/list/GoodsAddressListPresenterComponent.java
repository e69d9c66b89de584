/*
 * Injection entry point that sets the members of the address list fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

/**
 * Injects the address list page.
 */
public interface GoodsAddressListPresenterComponent {
    void inject(GoodsAddressListFragment fragment);
}

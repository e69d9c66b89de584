/*
 * Injection entry point that sets the address form activity's members.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

/**
 * Injects the address form's activity.
 */
public interface AddGoodsAddressPresenterComponent {
    void inject(AddGoodsAddressActivity activity);
}

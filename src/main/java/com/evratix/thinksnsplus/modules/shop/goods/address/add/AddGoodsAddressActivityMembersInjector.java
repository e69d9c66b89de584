/*
 * Dagger members injector for the address form activity; it sets the activity's presenter from the
 * provider through a shared base helper.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the address form activity's presenter.
 */
public final class AddGoodsAddressActivityMembersInjector implements MembersInjector<AddGoodsAddressActivity> {
    private final Provider<AddGoodsAddressPresenter> presenterProvider;

    /**
     * Private, so instances come only from create.
     */
    private AddGoodsAddressActivityMembersInjector(Provider<AddGoodsAddressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddGoodsAddressActivity> create(Provider<AddGoodsAddressPresenter> presenterProvider) {
        return new AddGoodsAddressActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddGoodsAddressActivity instance) {
        // The helper gets the provider itself rather than a presenter it has already made.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}

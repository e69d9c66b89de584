/*
 * Dagger factory for the address form presenter: each get takes the view from its provider, builds
 * the presenter with it, then has the members injector set its fields. Nothing is cached, so each
 * get yields a new presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Makes the presenter around the view, then fills its injected fields.
 */
public final class AddGoodsAddressPresenterFactory implements Factory<AddGoodsAddressPresenter> {
    private final MembersInjector<AddGoodsAddressPresenter> membersInjector;
    private final Provider<AddGoodsAddressContract.View> viewProvider;

    /**
     * Private, so instances come only from create.
     */
    private AddGoodsAddressPresenterFactory(MembersInjector<AddGoodsAddressPresenter> membersInjector,
                                            Provider<AddGoodsAddressContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public AddGoodsAddressPresenter get() {
        // Construction comes first since injection needs an instance; injected fields are unset
        // inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new AddGoodsAddressPresenter(viewProvider.get()));
    }

    public static Factory<AddGoodsAddressPresenter> create(MembersInjector<AddGoodsAddressPresenter> membersInjector,
                                                           Provider<AddGoodsAddressContract.View> viewProvider) {
        return new AddGoodsAddressPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Dagger factory for the address list presenter: each get takes the view from its provider, builds
 * the presenter with it, then has the members injector set its fields. Nothing is cached, so every
 * get returns a new presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Makes the presenter around the view, then fills its injected fields.
 */
public final class GoodsAddressListPresenterFactory implements Factory<GoodsAddressListPresenter> {
    private final MembersInjector<GoodsAddressListPresenter> membersInjector;
    private final Provider<GoodsAddressListContract.View> viewProvider;

    /**
     * Private, so instances come only from create.
     */
    private GoodsAddressListPresenterFactory(MembersInjector<GoodsAddressListPresenter> membersInjector,
                                             Provider<GoodsAddressListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public GoodsAddressListPresenter get() {
        // Construction comes before injection because the injector needs an instance, so injected
        // fields are unset inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new GoodsAddressListPresenter(viewProvider.get()));
    }

    public static Factory<GoodsAddressListPresenter> create(MembersInjector<GoodsAddressListPresenter> membersInjector,
                                                            Provider<GoodsAddressListContract.View> viewProvider) {
        return new GoodsAddressListPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Builds a new goods order presenter on every get(). It constructs the presenter around the view
 * from viewProvider, then has membersInjector fill its injected fields.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the goods order presenter with its view, then injects its members.
 */
public final class GoodsOrderPresenterFactory implements Factory<GoodsOrderPresenter> {
    private final MembersInjector<GoodsOrderPresenter> membersInjector;
    private final Provider<GoodsOrderContract.View> viewProvider;

    public GoodsOrderPresenterFactory(MembersInjector<GoodsOrderPresenter> membersInjector,
                                      Provider<GoodsOrderContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public GoodsOrderPresenter get() {
        // The constructor runs before member injection, so it sees injected fields as unset.
        return MembersInjectors.injectMembers(membersInjector, new GoodsOrderPresenter(viewProvider.get()));
    }

    public static Factory<GoodsOrderPresenter> create(MembersInjector<GoodsOrderPresenter> membersInjector,
                                                      Provider<GoodsOrderContract.View> viewProvider) {
        return new GoodsOrderPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Builds the goods detail presenter in two steps. It constructs the presenter around the view from
 * viewProvider, then has membersInjector fill the injected fields, such as goodsRepository. A new
 * presenter is made on every get().
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Makes the presenter around the view, then fills its injected fields.
 */
public final class GoodsDetailContainerPresenterFactory implements Factory<GoodsDetailContainerPresenter> {
    /**
     * Fills the presenter's injected fields once it is built.
     */
    private final MembersInjector<GoodsDetailContainerPresenter> membersInjector;
    /**
     * Supplies the view the presenter is built with; GoodsDetailContainerViewFactory checks that
     * it is not null.
     */
    private final Provider<GoodsDetailContanerContract.View> viewProvider;

    private GoodsDetailContainerPresenterFactory(MembersInjector<GoodsDetailContainerPresenter> membersInjector,
                                                 Provider<GoodsDetailContanerContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public GoodsDetailContainerPresenter get() {
        // Construction comes before member injection, so the presenter's constructor must not use
        // injected fields; the injected presenter is what is returned.
        return MembersInjectors.injectMembers(membersInjector, new GoodsDetailContainerPresenter(viewProvider.get()));
    }

    public static Factory<GoodsDetailContainerPresenter> create(MembersInjector<GoodsDetailContainerPresenter> membersInjector,
                                                                Provider<GoodsDetailContanerContract.View> viewProvider) {
        return new GoodsDetailContainerPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Dagger factory for the area list presenter: each get takes the view from its provider, builds
 * the presenter with it, then has the members injector set its fields, returning a new instance
 * each time.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Makes the presenter around the view, then fills its injected fields.
 */
public final class AreaListPresenterFactory implements Factory<AreaListPresenter> {
    private final MembersInjector<AreaListPresenter> membersInjector;
    private final Provider<AreaListContract.View> viewProvider;

    /**
     * Private, so instances come only from create.
     */
    private AreaListPresenterFactory(MembersInjector<AreaListPresenter> membersInjector,
                                     Provider<AreaListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public AreaListPresenter get() {
        // The instance is built before injection, so injected fields are unset inside the
        // constructor.
        return MembersInjectors.injectMembers(membersInjector, new AreaListPresenter(viewProvider.get()));
    }

    public static Factory<AreaListPresenter> create(MembersInjector<AreaListPresenter> membersInjector,
                                                    Provider<AreaListContract.View> viewProvider) {
        return new AreaListPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Creates HomePresenter in two steps. The view from viewProvider goes to the constructor, and then
 * the members injector fills the @Inject fields. Each get builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a HomePresenter with its view, then fills its fields.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<HomeContract.View> viewProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector,
                                Provider<HomeContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public HomePresenter get() {
        // Construction comes before field injection, so the constructor cannot see the injected
        // repositories.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(viewProvider.get()));
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector,
                                                Provider<HomeContract.View> viewProvider) {
        return new HomePresenterFactory(membersInjector, viewProvider);
    }
}

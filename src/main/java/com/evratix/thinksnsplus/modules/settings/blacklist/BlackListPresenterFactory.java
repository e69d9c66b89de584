/*
 * Dagger factory for BlackListPresenter. Each get builds a presenter around the provided view and
 * then runs the members injector, which fills the injected repository fields.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter with the view, then injects its members.
 */
public final class BlackListPresenterFactory implements Factory<BlackListPresenter> {
    private final MembersInjector<BlackListPresenter> membersInjector;

    private final Provider<BlackListContract.View> viewProvider;

    public BlackListPresenterFactory(MembersInjector<BlackListPresenter> membersInjector,
                                     Provider<BlackListContract.View> viewProvider) {
        // Java assert statements run only when assertions are enabled; otherwise these lines just
        // store the arguments.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BlackListPresenter get() {
        // The constructor runs before field injection, so the repositories are null until
        // injectMembers returns.
        return MembersInjectors.injectMembers(membersInjector, new BlackListPresenter(viewProvider.get()));
    }

    public static Factory<BlackListPresenter> create(MembersInjector<BlackListPresenter> membersInjector,
                                                     Provider<BlackListContract.View> viewProvider) {
        return new BlackListPresenterFactory(membersInjector, viewProvider);
    }
}

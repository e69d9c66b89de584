/*
 * Builds the @-user list presenter for dependency injection. The factory keeps a members injector
 * and a view provider, and neither is resolved until get() runs. The static create() only wraps
 * the constructor, so callers that hold a Factory never see the concrete class.
 */
package com.evratix.thinksnsplus.modules.at;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter: the view goes to the constructor, then the fields are filled.
 */
public final class AtUserListPresenterFactory implements Factory<AtUserListPresenter> {
    private final MembersInjector<AtUserListPresenter> membersInjector;
    private final Provider<AtUserContract.View> viewProvider;

    public AtUserListPresenterFactory(MembersInjector<AtUserListPresenter> membersInjector,
                                      Provider<AtUserContract.View> viewProvider) {
        // These asserts check only when the runtime has assertions on; otherwise a null provider
        // is stored and fails later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public AtUserListPresenter get() {
        // Nothing is cached, so two calls build two presenters, and each call asks the view
        // provider again.
        return MembersInjectors.injectMembers(membersInjector, new AtUserListPresenter(viewProvider.get()));
    }

    public static Factory<AtUserListPresenter> create(MembersInjector<AtUserListPresenter> membersInjector,
                                                      Provider<AtUserContract.View> viewProvider) {
        return new AtUserListPresenterFactory(membersInjector, viewProvider);
    }
}

/*
 * Dagger factory that pairs a view provider with a members injector to produce GroupListPresenter
 * instances. Nothing is cached here, so any scoping must come from the component that wraps this
 * factory.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(): the constructor takes the view, then field injection
 * runs.
 */
public final class GroupListPresenterFactory implements Factory<GroupListPresenter> {
    private final MembersInjector<GroupListPresenter> membersInjector;
    private final Provider<GroupListContract.View> viewProvider;

    public GroupListPresenterFactory(MembersInjector<GroupListPresenter> membersInjector,
                                     Provider<GroupListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public GroupListPresenter get() {
        // The view is fetched first because the constructor needs it; the injected fields stay
        // null until injectMembers returns, so the constructor must not use them.
        return MembersInjectors.injectMembers(membersInjector, new GroupListPresenter(viewProvider.get()));
    }

    public static Factory<GroupListPresenter> create(MembersInjector<GroupListPresenter> membersInjector,
                                                     Provider<GroupListContract.View> viewProvider) {
        return new GroupListPresenterFactory(membersInjector, viewProvider);
    }
}

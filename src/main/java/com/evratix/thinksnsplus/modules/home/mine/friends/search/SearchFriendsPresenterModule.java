/*
 * Each get yields a new SearchFriendsPresenter. The members injector runs after the constructor,
 * so injected fields such as repositoryHelper cannot be used from the constructor. The static
 * create wraps the constructor with the same two providers.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of SearchFriendsPresenter: builds it with the view, then injects its members.
 */
public final class SearchFriendsPresenterModule implements Factory<SearchFriendsPresenter> {
    private final MembersInjector<SearchFriendsPresenter> membersInjector;

    private final Provider<SearchFriendsContract.View> viewProvider;

    public SearchFriendsPresenterModule(MembersInjector<SearchFriendsPresenter> membersInjector,
                                        Provider<SearchFriendsContract.View> viewProvider) {
        // Both asserts run only with assertions enabled; otherwise null providers are stored and
        // fail later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SearchFriendsPresenter get() {
        // MembersInjectors.injectMembers returns the same instance it has just injected.
        return MembersInjectors.injectMembers(membersInjector, new SearchFriendsPresenter(viewProvider.get()));
    }

    public static Factory<SearchFriendsPresenter> create(MembersInjector<SearchFriendsPresenter> membersInjector,
                                                         Provider<SearchFriendsContract.View> viewProvider) {
        return new SearchFriendsPresenterModule(membersInjector, viewProvider);
    }
}

/*
 * Keeps the search view passed in at construction and returns that same instance whenever the
 * graph needs the contract view.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the friend search's view to its presenter.
 */
@Module
public class SearchFriendsModule {
    private final SearchFriendsContract.View mView;

    public SearchFriendsModule(SearchFriendsContract.View view) {
        mView = view;
    }

    @Provides
    SearchFriendsContract.View provideView() {
        return mView;
    }
}

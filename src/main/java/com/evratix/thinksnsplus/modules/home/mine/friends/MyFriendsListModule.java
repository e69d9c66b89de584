/*
 * Holds the friends list view given at construction and returns that same instance whenever the
 * graph asks for the contract view.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the friends list's view to its presenter.
 */
@Module
public class MyFriendsListModule {
    private final MyFriendsListContract.View mView;

    public MyFriendsListModule(MyFriendsListContract.View view) {
        mView = view;
    }

    @Provides
    MyFriendsListContract.View provideView() {
        return mView;
    }
}

/*
 * Dagger module that keeps the view passed to its constructor and hands that same instance to
 * anything needing the friend picker's view.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the friend picker's view to its presenter.
 */
@Module
public class SelectFriendsModule {
    /**
     * Set once in the constructor; every provide call returns this same object.
     */
    private final SelectFriendsContract.View mView;

    public SelectFriendsModule(SelectFriendsContract.View view) {
        mView = view;
    }

    @Provides
    SelectFriendsContract.View provideSelectFriendsView() {
        return mView;
    }
}

/*
 * Each get asks the module for its view and rejects a null one through Preconditions.checkNotNull,
 * so the graph never hands a null view to the presenter. create is a static shorthand for the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the view that SearchFriendsModule provides.
 */
public final class SearchFriendsViewModule implements Factory<SearchFriendsContract.View> {
    private final SearchFriendsModule module;

    public SearchFriendsViewModule(SearchFriendsModule module) {
        // This runs only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchFriendsContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchFriendsContract.View> create(SearchFriendsModule module) {
        return new SearchFriendsViewModule(module);
    }
}

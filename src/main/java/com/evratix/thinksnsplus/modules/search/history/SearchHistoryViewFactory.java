/*
 * Dagger factory that supplies SearchHistoryContract.View by asking SearchHistoryModule for it;
 * create is the static way to build one.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class SearchHistoryViewFactory implements Factory<SearchHistoryContract.View> {
    private final SearchHistoryModule module;

    public SearchHistoryViewFactory(SearchHistoryModule module) {
        this.module = module;
    }

    @Override
    public SearchHistoryContract.View get() {
        // checkNotNull turns a null view from the module into an exception with this message,
        // instead of passing null on to the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchHistoryContract.View> create(SearchHistoryModule module) {
        return new SearchHistoryViewFactory(module);
    }
}

/*
 * Dagger members injector for SearchHistoryFragment. It holds a provider of
 * SearchHistoryPresenter, and each injectMembers call stores the provider's presenter in the
 * fragment's package-visible mSearchHistoryPresenter field.
 */
package com.evratix.thinksnsplus.modules.search.history;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the fragment's presenter from the provider.
 */
public final class SearchHistoryFragmentMembersInjector implements MembersInjector<SearchHistoryFragment> {
    private final Provider<SearchHistoryPresenter> presenterProvider;

    public SearchHistoryFragmentMembersInjector(Provider<SearchHistoryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchHistoryFragment> create(Provider<SearchHistoryPresenter> presenterProvider) {
        return new SearchHistoryFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchHistoryFragment instance) {
        // Writes the field directly, which is why mSearchHistoryPresenter is not private.
        instance.mSearchHistoryPresenter = presenterProvider.get();
    }
}

/*
 * Creates SearchHistoryPresenter by calling get on both providers and passing the view and history
 * source to its constructor. It then applies the members injector to the new instance before
 * returning it. Nothing is cached, so each get yields a separate presenter with freshly fetched
 * arguments.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

// Builds the presenter from the view and history source and then injects its members.
public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryPresenter> {
  private final MembersInjector<SearchHistoryPresenter> membersInjector;

  private final Provider<SearchHistoryContract.View> viewProvider;

  private final Provider<DynamicListDataSource> historyModelProvider;

  @Override
  public SearchHistoryPresenter get() {
    return providePresenter();
  }

  public SearchHistoryPresenterFactory(MembersInjector<SearchHistoryPresenter> membersInjector,
      Provider<SearchHistoryContract.View> viewProvider,
      Provider<DynamicListDataSource> historyModelProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert historyModelProvider != null;
    this.historyModelProvider = historyModelProvider;
  }

  public SearchHistoryPresenter providePresenter() {
    // Java evaluates arguments left to right, so the view is fetched before the history source;
    // injected members are still unset while the constructor runs.
    return MembersInjectors
        .injectMembers(membersInjector,
            new SearchHistoryPresenter(viewProvider.get(), historyModelProvider.get()));
  }

  public static Factory<SearchHistoryPresenter> create(MembersInjector<SearchHistoryPresenter> membersInjector,
      Provider<SearchHistoryContract.View> viewProvider,
      Provider<DynamicListDataSource> historyModelProvider) {
    return new SearchHistoryPresenterFactory(membersInjector, viewProvider, historyModelProvider);
  }
}

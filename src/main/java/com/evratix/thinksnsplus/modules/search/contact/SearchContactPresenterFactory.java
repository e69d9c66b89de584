/*
 * Dagger factory that builds a SearchContactPresenter with the view from viewProvider and then
 * runs the members injector on it before returning it.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchContactPresenterFactory implements Factory<SearchContactPresenter> {
  private final MembersInjector<SearchContactPresenter> membersInjector;
  private final Provider<SearchContactContract.View> viewProvider;

  public SearchContactPresenterFactory(MembersInjector<SearchContactPresenter> membersInjector, Provider<SearchContactContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchContactPresenter get() {
    // Construction comes first and member injection second, so repositories are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new SearchContactPresenter(viewProvider.get()));
  }

  public static Factory<SearchContactPresenter> create(MembersInjector<SearchContactPresenter> membersInjector, Provider<SearchContactContract.View> viewProvider) {
      return new SearchContactPresenterFactory(membersInjector, viewProvider);
  }
}

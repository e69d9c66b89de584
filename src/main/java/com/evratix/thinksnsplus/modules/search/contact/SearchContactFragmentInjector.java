/*
 * Dagger members injector that sets the fragment's presenter field from the provider passed to
 * create().
 */
package com.evratix.thinksnsplus.modules.search.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContactFragmentInjector implements MembersInjector<SearchContactFragment> {
  private final Provider<SearchContactPresenter> presenterProvider;

  public SearchContactFragmentInjector(Provider<SearchContactPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchContactFragment> create(Provider<SearchContactPresenter> presenterProvider) {
      return new SearchContactFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchContactFragment instance) {
    // Rejects null explicitly instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so the fragment receives a newly built presenter each time.
    instance.presenter = presenterProvider.get();
  }
}

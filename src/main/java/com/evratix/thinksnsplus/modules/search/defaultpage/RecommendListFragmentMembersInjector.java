/*
 * Sets the fragment's recommendListPresenter field by calling get on the presenter provider on
 * every injectMembers call; whether that presenter is new is up to the provider.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injects the presenter into the recommend list fragment.
public final class RecommendListFragmentMembersInjector implements MembersInjector<RecommendListFragment> {
  private final Provider<RecommendListPresenter> presenterProvider;

  @Override
  public void injectMembers(RecommendListFragment instance) {
    injectPresenter(instance);
  }

  public RecommendListFragmentMembersInjector(Provider<RecommendListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendListFragment> create(Provider<RecommendListPresenter> presenterProvider) {
    return new RecommendListFragmentMembersInjector(presenterProvider);
  }

  public void injectPresenter(RecommendListFragment instance) {
    // A null fragment fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written directly, so the field must be visible to this package.
    instance.recommendListPresenter = presenterProvider.get();
  }
}

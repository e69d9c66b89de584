/*
 * Constructs RecommendListPresenter from the view that viewProvider supplies, runs the members
 * injector on it and returns that same instance.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

// Builds the presenter from the view and then injects its members.
public final class RecommendListPresenterFactory implements Factory<RecommendListPresenter> {
  private final MembersInjector<RecommendListPresenter> membersInjector;

  private final Provider<RecommendListContract.View> viewProvider;

  @Override
  public RecommendListPresenter get() {
    return providePresenter();
  }

  public RecommendListPresenterFactory(MembersInjector<RecommendListPresenter> membersInjector,
      Provider<RecommendListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public RecommendListPresenter providePresenter() {
    // Members are injected after the constructor returns, so the injected fields are still null
    // while the constructor runs. Nothing is cached, so each get yields a new presenter and asks
    // viewProvider for a view again.
    return MembersInjectors
        .injectMembers(membersInjector, new RecommendListPresenter(viewProvider.get()));
  }

  public static Factory<RecommendListPresenter> create(
      MembersInjector<RecommendListPresenter> membersInjector,
      Provider<RecommendListContract.View> viewProvider) {
    return new RecommendListPresenterFactory(membersInjector, viewProvider);
  }
}

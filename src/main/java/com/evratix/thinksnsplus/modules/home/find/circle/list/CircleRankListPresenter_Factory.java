/*
 * Creates a new CircleRankListPresenter on every get(). The view from its provider goes to the
 * constructor, then the members injector fills in the base members and the rank repository before
 * the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter on each get(): the view through the constructor, the members after.
 */
public final class CircleRankListPresenter_Factory implements Factory<CircleRankListPresenter> {
  private final MembersInjector<CircleRankListPresenter> membersInjector;

  private final Provider<CircleRankListContract.View> viewProvider;

  public CircleRankListPresenter_Factory(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CircleRankListPresenter get() {
    // Because the repository is set only after construction, the constructor cannot use it;
    // requestCircleRank can only work once get() has returned.
    return MembersInjectors.injectMembers(membersInjector, new CircleRankListPresenter(viewProvider.get()));
  }

  public static Factory<CircleRankListPresenter> create(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> viewProvider) {
    return new CircleRankListPresenter_Factory(membersInjector, viewProvider);
  }
}

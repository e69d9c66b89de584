/*
 * Gives a CircleRankListFragment its presenter. injectMembers takes one presenter from the
 * provider and passes it to the fragment's setPresenter. A null fragment is rejected with
 * NullPointerException before the provider is asked.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the fragment.
 */
public final class CircleRankListFragment_MembersInjector implements MembersInjector<CircleRankListFragment> {
  private final Provider<CircleRankListPresenter> presenterProvider;

  public CircleRankListFragment_MembersInjector(Provider<CircleRankListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleRankListFragment> create(Provider<CircleRankListPresenter> presenterProvider) {
    return new CircleRankListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleRankListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained here through its provider, so its own members have already been
    // filled in before the fragment holds it.
    instance.setPresenter(presenterProvider.get());
  }
}

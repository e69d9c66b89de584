/*
 * Lets the circle list component inject the fragment. Each injectMembers call takes a presenter
 * from presenterProvider and hands it to the fragment through setPresenter.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the fragment its presenter.
 */
public final class CircleListFragment_MembersInjector implements MembersInjector<CircleListFragment> {
  private final Provider<HomeCircleListPresenter> presenterProvider;

  public CircleListFragment_MembersInjector(Provider<HomeCircleListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleListFragment> create(Provider<HomeCircleListPresenter> presenterProvider) {
    return new CircleListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleListFragment instance) {
    // A null fragment is rejected before any presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

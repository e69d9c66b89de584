/*
 * Sets an AreaListActivity's mPresenter field directly from the stored presenter provider, after
 * rejecting a null activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListActivityMembersInjector implements MembersInjector<AreaListActivity> {
  private final Provider<AreaListPresenter> presenterProvider;

  public AreaListActivityMembersInjector(Provider<AreaListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaListActivity> create(Provider<AreaListPresenter> presenterProvider) {
    return new AreaListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. When the provider is the DoubleCheck one from
    // AreaListPresenterComponentImpl, repeated injections receive the same presenter.
    instance.mPresenter = presenterProvider.get();
  }
}

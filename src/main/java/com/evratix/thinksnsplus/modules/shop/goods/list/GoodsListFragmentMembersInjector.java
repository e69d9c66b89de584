/*
 * Assigns a GoodsListPresenter to a GoodsListFragment's presenter field from a provider given at
 * construction.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListFragmentMembersInjector implements MembersInjector<GoodsListFragment> {
  private final Provider<GoodsListPresenter> presenterProvider;

  public GoodsListFragmentMembersInjector(
      Provider<GoodsListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<GoodsListPresenter> presenterProvider) {
    return new GoodsListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    // Rejects a null fragment with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In GoodsListComponentImpl this provider is wrapped in DoubleCheck, so every fragment
    // injected by one component gets the same presenter.
    instance.presenter = presenterProvider.get();
  }

}

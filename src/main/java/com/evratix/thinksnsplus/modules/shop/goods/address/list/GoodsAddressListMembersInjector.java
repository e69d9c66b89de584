/*
 * Sets a fragment's presenter field from a presenter provider; the component that owns this
 * injector supplies that provider, so the fragment receives whatever instance the provider returns
 * on each injection.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListMembersInjector implements MembersInjector<GoodsAddressListFragment> {
  private final Provider<GoodsAddressListPresenter> presenterProvider;

  public GoodsAddressListMembersInjector(
      Provider<GoodsAddressListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsAddressListFragment> create(
      Provider<GoodsAddressListPresenter> presenterProvider) {
    return new GoodsAddressListMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGoodsListPresenter = presenterProvider.get();
  }

}

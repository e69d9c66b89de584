/*
 * Sets a GoodsOrderMsgListFragment's presenter field from a presenter provider, which
 * GoodsOrderMsgListPresenterComponentImpl supplies as a memoized DoubleCheck provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderMsgMembersInjector implements MembersInjector<GoodsOrderMsgListFragment> {
  private final Provider<GoodsOrderMsgListPresenter> presenterProvider;

  public GoodsOrderMsgMembersInjector(Provider<GoodsOrderMsgListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsOrderMsgListFragment> create(
      Provider<GoodsOrderMsgListPresenter> presenterProvider) {
    return new GoodsOrderMsgMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderMsgListFragment instance) {
    // A null fragment is rejected before presenterProvider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGoodsOrderMsgListPresenter = presenterProvider.get();
  }
}

/*
 * Injects a GoodsDetailActivity by handing its presenter provider to BaseActivityInjector, which
 * receives the activity and the provider together.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivityMembersInjector implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsDetailContainerPresenter> presenterProvider;

  public GoodsDetailActivityMembersInjector(
      Provider<GoodsDetailContainerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(
      Provider<GoodsDetailContainerPresenter> presenterProvider) {
    return new GoodsDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // A null activity throws NullPointerException before BaseActivityInjector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a presenter, which leaves the timing of the get call
    // to BaseActivityInjector.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

}

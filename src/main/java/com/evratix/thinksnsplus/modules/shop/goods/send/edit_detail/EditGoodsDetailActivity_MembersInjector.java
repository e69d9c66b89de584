/*
 * Gives an EditGoodsDetailActivity its presenter by passing the activity and the presenter
 * provider to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailActivity_MembersInjector implements MembersInjector<EditGoodsDetailActivity> {
  private final Provider<EditGoodsDetailPresenter> presenterProvider;

  public EditGoodsDetailActivity_MembersInjector(
      Provider<EditGoodsDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGoodsDetailActivity> create(Provider<EditGoodsDetailPresenter> presenterProvider) {
    return new EditGoodsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditGoodsDetailActivity instance) {
    // A null activity is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);

  }
}

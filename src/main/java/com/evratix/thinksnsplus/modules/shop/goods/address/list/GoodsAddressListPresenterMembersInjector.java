/*
 * Fills a GoodsAddressListPresenter's injected members from an application provider and a
 * BaseDynamicRepository provider; both providers are captured at construction and read again on
 * every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListPresenterMembersInjector implements MembersInjector<GoodsAddressListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public GoodsAddressListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    // These asserts only run with assertions enabled, so in a normal run a null provider is stored
    // without any check.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  public static MembersInjector<GoodsAddressListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new GoodsAddressListPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three steps run in a fixed order: the application is injected first, then
    // injectPresenter runs on the instance, then the repository is injected. A null instance is
    // rejected before any of them.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectRepository(instance, dynamicRepositoryProvider);
  }

}

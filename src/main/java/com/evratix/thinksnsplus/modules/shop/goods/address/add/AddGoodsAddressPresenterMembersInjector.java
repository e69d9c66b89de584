/*
 * Injects an AddGoodsAddressPresenter's dependencies through shared helper classes. It sets the
 * Application from one provider, makes a setup call, and then sets the BaseDynamicRepository from
 * the other provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodsAddressPresenterMembersInjector
    implements MembersInjector<AddGoodsAddressPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public AddGoodsAddressPresenterMembersInjector(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored as is.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<AddGoodsAddressPresenter> create(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new AddGoodsAddressPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AddGoodsAddressPresenter instance) {
    // A null presenter fails immediately, before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: the Application is set before injectSetup runs and the repository only
    // after it, so at setup time this injector has not yet set the repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
  }
}

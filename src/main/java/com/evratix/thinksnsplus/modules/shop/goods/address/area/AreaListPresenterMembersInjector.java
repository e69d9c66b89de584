/*
 * Injects an AreaListPresenter's dependencies in three steps through shared helpers: the
 * Application from its provider, a setup call on the presenter, and the BaseDynamicRepository from
 * its provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListPresenterMembersInjector implements MembersInjector<AreaListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public AreaListPresenterMembersInjector(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored as is.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<AreaListPresenter> create(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new AreaListPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AreaListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: injectSetup runs after the Application is set but before this injector
    // sets the repository, so any setup work sees the Application and not yet this repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
  }
}

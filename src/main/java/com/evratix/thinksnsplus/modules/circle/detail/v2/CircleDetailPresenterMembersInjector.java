/*
 * Fills a CircleDetailPresenter's injected fields: application, base setup and dynamic repository
 * through the shared injectors, then its own circleRepository. Each injection calls the providers'
 * get again, so what each presenter receives depends on how those providers are scoped.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailPresenterMembersInjector
    implements MembersInjector<CircleDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  public CircleDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  public static MembersInjector<CircleDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new CircleDetailPresenterMembersInjector(
        applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
  }

  @Override
  public void injectMembers(CircleDetailPresenter instance) {
    // A null presenter fails fast with NullPointerException rather than partway through the steps.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared injector steps run before circleRepository, the one field this presenter class
    // itself declares.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectBase(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    instance.circleRepository = circleRepositoryProvider.get();
  }

  /**
   * Sets only circleRepository, leaving the other fields untouched; the caller must pass a
   * non-null presenter, as no null check is made here.
   */
  public static void injectRepository(CircleDetailPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.circleRepository = circleRepositoryProvider.get();
  }
}

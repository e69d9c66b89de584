/*
 * Sets the fields of an already constructed NearbyListPresenter. injectMembers forwards to
 * injectPresenter, which rejects null. It then hands the presenter to PresenterInjector for the
 * Application and setup, and to BaseInjector for a BaseDynamicRepository, in that order.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyListPresenterMembersInjector implements MembersInjector<NearbyListPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public NearbyListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<NearbyListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new NearbyListPresenterMembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(NearbyListPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(NearbyListPresenter instance) {
    // Throws here rather than letting a null instance reach the helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call receives the provider itself rather than a resolved value, so the helper decides
    // when to call get().
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}

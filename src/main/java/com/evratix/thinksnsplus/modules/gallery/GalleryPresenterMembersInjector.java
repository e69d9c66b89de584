/*
 * Completes a constructed GalleryPresenter in three steps, in this order: it hands it the
 * Application, runs PresenterInjector's dependency step, then supplies a BaseDynamicRepository.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPresenterMembersInjector
    implements MembersInjector<GalleryPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public GalleryPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GalleryPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new GalleryPresenterMembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    // A null presenter fails here, before any of the three steps runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than resolved values, so
    // PresenterInjector and BaseInjector decide when get is called.
    PresenterInjector.injectApplication(instance, applicationProvider);
    // This step takes no provider from this class; it works on the instance alone.
    PresenterInjector.injectDependencies(instance);
    BaseInjector.injectDynamicRepository(instance, repositoryProvider);
  }
}

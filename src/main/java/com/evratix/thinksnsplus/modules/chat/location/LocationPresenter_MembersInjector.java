/*
 * Fills a LocationPresenter's application, self reference and repository from providers. The
 * component builds it through create with the Application and repository providers, and
 * LocationPresenter_Factory receives it to inject each presenter it makes.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    // A non-LocationPresenter argument throws ClassCastException before anything is injected.
    injectPresenter((LocationPresenter) instance);
  }

  public LocationPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new LocationPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  public void injectPresenter(LocationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Steps run in order: application first, then the self reference, then the repository, so any
    // logic in later injectors that relies on earlier ones sees them set.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSelf(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
  }
}

/*
 * Fills a constructed LookLocationPresenter's remaining dependencies through static helpers: the
 * application from one provider, the data manager with no provider at all, and the repository from
 * a second provider.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookLocationPresenter_MembersInjector
    implements MembersInjector<LookLocationPresenter> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository>
  mRepositoryProvider;

  public LookLocationPresenter_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository>
          mRepositoryProvider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<LookLocationPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository>
          mRepositoryProvider) {
    return new LookLocationPresenter_MembersInjector(mApplicationProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(LookLocationPresenter instance) {
    // A null presenter is rejected before any helper runs, so no helper ever sees a partly
    // injected instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is injected before the data manager and repository.
    com.evratix.common.mvp.PresenterInjector.injectMApplication(
        instance, mApplicationProvider);
    // This helper receives only the instance, so whatever it sets does not come from this class's
    // providers.
    com.evratix.common.mvp.PresenterInjector.injectMDataManager(instance);
    // In DaggerLookLocationComponent this provider is the repository factory built from the
    // service manager and the application providers.
    com.evratix.thinksnsplus.base.BaseInjector.injectMRepository(
        instance, mRepositoryProvider);
  }
}

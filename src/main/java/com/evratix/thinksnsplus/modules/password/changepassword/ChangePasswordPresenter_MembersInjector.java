/*
 * Injects a ChangePasswordPresenter after construction. injectMembers supplies the Application,
 * runs presenter-level injection, sets the BaseDynamicRepository through BaseInjector, and finally
 * assigns dbRepository from its provider. The static injectDbRepository performs only that last
 * assignment.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Application> applicationProvider;

  /**
   * Provides the BaseDynamicRepository passed to BaseInjector.injectRepository. The
   * FindPasswordRepository comes from dbRepositoryProvider instead.
   */
  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<FindPasswordRepository> dbRepositoryProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<FindPasswordRepository> dbRepositoryProvider) {
    // These null checks apply only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert dbRepositoryProvider != null;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<FindPasswordRepository> dbRepositoryProvider) {
    return new ChangePasswordPresenter_MembersInjector(
        applicationProvider, baseRepositoryProvider, dbRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // A null instance fails here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectRepository(instance, baseRepositoryProvider);
    // dbRepository is assigned last, after the base repository. Each call asks the provider again,
    // so the presenter gets a fresh value unless that provider caches.
    instance.dbRepository = dbRepositoryProvider.get();
  }

  public static void injectDbRepository(
      ChangePasswordPresenter instance,
      Provider<FindPasswordRepository> dbRepositoryProvider) {
    // Reads the provider on every call, so repeated use may replace the field with a different
    // repository instance.
    instance.dbRepository = dbRepositoryProvider.get();
  }
}

/*
 * Fills InitPasswordPresenter's injected members after construction from four providers.
 * injectMembers first injects the Application and runs PresenterInjector.injectMethods. It then
 * sets the base dynamic repository through BaseInjector and finally reads the password and data
 * repositories into the presenter's own fields. The two static helpers set a single field each
 * without the base-class steps.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordPresenterMembersInjector implements MembersInjector<InitPasswordPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<FindPasswordRepository> passwordRepositoryProvider;

  private final Provider<DataRepository> appRepositoryProvider;

  public InitPasswordPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<FindPasswordRepository> passwordRepositoryProvider,
      Provider<DataRepository> appRepositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later on its first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert passwordRepositoryProvider != null;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<InitPasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<FindPasswordRepository> passwordRepositoryProvider,
      Provider<DataRepository> appRepositoryProvider) {
    return new InitPasswordPresenterMembersInjector(
        applicationProvider,
        baseRepositoryProvider,
        passwordRepositoryProvider,
        appRepositoryProvider);
  }

  @Override
  public void injectMembers(InitPasswordPresenter instance) {
    // A null instance is rejected before any provider is touched, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter's own fields, so the superclass setup
    // does not depend on passwordRepository or appRepository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, baseRepositoryProvider);
    // Each call does a fresh get(); DaggerInitPasswordComponent does not wrap these two providers
    // in DoubleCheck, so nothing there caches the repositories.
    instance.passwordRepository = passwordRepositoryProvider.get();
    instance.appRepository = appRepositoryProvider.get();
  }

  /**
   * Sets only passwordRepository; unlike injectMembers it skips the Application, injectMethods and
   * base-repository steps.
   */
  public static void injectPasswordRepository(
      InitPasswordPresenter instance, Provider<FindPasswordRepository> passwordRepositoryProvider) {
    instance.passwordRepository = passwordRepositoryProvider.get();
  }

  public static void injectAppRepository(
      InitPasswordPresenter instance, Provider<DataRepository> appRepositoryProvider) {
    instance.appRepository = appRepositoryProvider.get();
  }
}

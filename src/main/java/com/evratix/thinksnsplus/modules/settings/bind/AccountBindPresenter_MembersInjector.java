/*
 * Fills the injected fields of an AccountBindPresenter from four providers, following Dagger's
 * MembersInjector contract. The providers are stored at construction and only queried when an
 * injection runs, so values are pulled at that moment. injectMembers runs the base presenter steps
 * first (application, then method injection, then the dynamic repository) and then sets the two
 * account-screen repositories. The static helpers each set one repository without the base steps.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterInjector;
import com.evratix.thinksnsplus.base.AppBasePresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindPresenter_MembersInjector
    implements MembersInjector<AccountBindPresenter> {

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Despite its name, this provider supplies the FindPasswordRepository that ends up in
   * mFindPasswordRepository.
   */
  private final Provider<FindPasswordRepository> settingsRepositoryProvider;

  public AccountBindPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FindPasswordRepository> settingsRepositoryProvider) {
    // These asserts only take effect when assertions are enabled. Otherwise a null provider is
    // accepted here and only fails later, when get() is called on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<AccountBindPresenter>
      create(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> dynamicRepositoryProvider,
          Provider<AccountRepository> accountRepositoryProvider,
          Provider<FindPasswordRepository> settingsRepositoryProvider) {
    return new AccountBindPresenter_MembersInjector(
        applicationProvider,
        dynamicRepositoryProvider,
        accountRepositoryProvider,
        settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountBindPresenter instance) {
    // Rejects a null instance with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order follows the class hierarchy: base presenter members first, then the app-level base
    // repository, then this class's own fields.
    BasePresenterInjector
        .injectApplication(instance, applicationProvider);
    BasePresenterInjector
        .injectMethods(instance);
    AppBasePresenterInjector
        .injectDynamicRepository(instance, dynamicRepositoryProvider);
    // get() runs on every injection. Whether it hands back a shared repository or a new one
    // depends on the provider passed in.
    instance.mAccountRepository = accountRepositoryProvider.get();

    instance.mFindPasswordRepository = settingsRepositoryProvider.get();
  }

  /**
   * Sets just this one field, skipping the base-class steps that injectMembers performs.
   */
  public static void injectAccountRepository(
      AccountBindPresenter instance, Provider<AccountRepository> accountRepositoryProvider) {
    instance.mAccountRepository = accountRepositoryProvider.get();
  }

  public static void injectSettingsRepository(
      AccountBindPresenter instance, Provider<FindPasswordRepository> settingsRepositoryProvider) {
    instance.mFindPasswordRepository = settingsRepositoryProvider.get();
  }
}

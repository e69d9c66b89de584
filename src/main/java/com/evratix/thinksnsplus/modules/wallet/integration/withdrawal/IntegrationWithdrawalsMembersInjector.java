/*
 * Fills the injected members of an IntegrationWithdrawalsPresenter from three providers given at
 * construction: the Application, a BaseDynamicRepository and a WalletRepository. injectMembers
 * takes a raw Object and forwards it to injectFragment, which applies the shared presenter and
 * base injectors before setting mWalletRepository.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import javax.inject.Provider;

public final class IntegrationWithdrawalsMembersInjector implements dagger.MembersInjector {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<WalletRepository> dynamicRepositoryProvider;

  public IntegrationWithdrawalsMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<WalletRepository> dynamicRepositoryProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and causes a NullPointerException on first use.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  public static dagger.MembersInjector<IntegrationWithdrawalsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<WalletRepository> dynamicRepositoryProvider) {
    return new IntegrationWithdrawalsMembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider);
  }

  /**
   * The raw MembersInjector type accepts any Object; anything other than an
   * IntegrationWithdrawalsPresenter throws ClassCastException in the cast.
   */
  @Override
  public void injectMembers(Object renderer) {injectFragment((IntegrationWithdrawalsPresenter) renderer);}

  /**
   * Steps run in a fixed order: Application, then PresenterInjector.injectMethods, then the base
   * repository, then the wallet repository. Each call reads dynamicRepositoryProvider once, so the
   * presenter keeps whatever instance it returns at that moment.
   */
  public void injectFragment(IntegrationWithdrawalsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.mWalletRepository = dynamicRepositoryProvider.get();
  }
}

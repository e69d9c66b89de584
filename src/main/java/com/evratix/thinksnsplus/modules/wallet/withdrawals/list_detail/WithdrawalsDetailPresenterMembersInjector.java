/*
 * Sets the injected fields of a WithdrawalsDetailPresenter from four providers. Context and setup
 * go through PresenterInjector, the dynamic repository goes through BaseInjector, and the
 * withdrawals cache source and wallet repository are assigned directly. injectMembers just calls
 * injectFields, and each of the two static methods sets a single field.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsCacheSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailPresenterMembersInjector
    implements MembersInjector<WithdrawalsDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * Supplies cacheRepository, which requestCacheData and insertOrUpdateData read.
   */
  private final Provider<WithdrawalsCacheSource> cacheProvider;

  /**
   * Supplies dataRepository, which requestNetData uses to fetch the network list.
   */
  private final Provider<WalletRepository> repositoryProvider;

  @Override
  public void injectMembers(WithdrawalsDetailPresenter instance) {
    injectFields(instance);
  }

  public WithdrawalsDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WithdrawalsCacheSource> cacheProvider,
      Provider<WalletRepository> repositoryProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first injectFields.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WithdrawalsDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WithdrawalsCacheSource> cacheProvider,
      Provider<WalletRepository> repositoryProvider) {
    return new WithdrawalsDetailPresenterMembersInjector(
        applicationProvider, dynamicRepositoryProvider, cacheProvider, repositoryProvider);
  }

  /**
   * A null instance is rejected before any provider is asked. The steps run as context, setup,
   * dynamic repository, cache, wallet repository, with one get() per provider on each call.
   */
  public void injectFields(WithdrawalsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectContext(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    instance.cacheRepository = cacheProvider.get();
    instance.dataRepository = repositoryProvider.get();
  }

  /**
   * Sets only cacheRepository and leaves the other fields with their current values.
   */
  public static void injectCache(
      WithdrawalsDetailPresenter instance, Provider<WithdrawalsCacheSource> cacheProvider) {
    instance.cacheRepository = cacheProvider.get();
  }

  public static void injectRepository(
      WithdrawalsDetailPresenter instance, Provider<WalletRepository> repositoryProvider) {
    instance.dataRepository = repositoryProvider.get();
  }
}

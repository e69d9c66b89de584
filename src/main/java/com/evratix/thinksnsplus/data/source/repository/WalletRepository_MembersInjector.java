/*
 * Sets mUserInfoRepository on a WalletRepository or subtype from a provider that is asked again on
 * every injection.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of WalletRepository (and the names it goes by): sets its users repository.
 */
public final class WalletRepository_MembersInjector<T extends WalletRepository> implements MembersInjector<T> {
  private final Provider<? extends UserInfoRepository> userInfoRepositoryProvider;

  public WalletRepository_MembersInjector(Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    // These are assertions only. With them off, a null provider is stored and fails on the first
    // injectMembers call.
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static <T extends WalletRepository> MembersInjector<T> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return new WalletRepository_MembersInjector<T>(userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(T instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns, null included, is stored as is; whether instances are new or
    // shared depends on the provider.
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }
}

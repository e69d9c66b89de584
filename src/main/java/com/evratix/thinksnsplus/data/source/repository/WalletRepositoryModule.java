/*
 * Offers two entry points, create and provide, and both return a WalletRepository_MembersInjector
 * over the given users-repository provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of the wallet repository under the name the wallet components use; it is
 * WalletRepository_MembersInjector.
 */
public final class WalletRepositoryModule {

  private WalletRepositoryModule() {
  }

  public static <T extends WalletRepository> MembersInjector<T> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return WalletRepository_MembersInjector.create(userInfoRepositoryProvider);
  }

  /**
   * Delegates to create, so both names always return the same kind of injector.
   */
  public static <T extends WalletRepository> MembersInjector<T> provide(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return create(userInfoRepositoryProvider);
  }
}

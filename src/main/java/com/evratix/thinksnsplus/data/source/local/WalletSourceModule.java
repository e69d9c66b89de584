/*
 * Returns an AdvertRepository members injector built by AdvertRepository_MembersInjector.create
 * from the given AccountSourceFactory provider; the private constructor prevents instances.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of AdvertRepository under the name the app component uses; it is
 * AdvertRepository_MembersInjector.
 */
public final class WalletSourceModule {

  private WalletSourceModule() {
  }

  public static MembersInjector<AdvertRepository> create(
      Provider<AccountSourceFactory> realAdvertLocalSourceProvider) {
    return AdvertRepository_MembersInjector.create(realAdvertLocalSourceProvider);
  }

  /**
   * Just calls create, so both methods return an equivalent injector.
   */
  public static MembersInjector<AdvertRepository> provide(
      Provider<AccountSourceFactory> realAdvertLocalSourceProvider) {
    return create(realAdvertLocalSourceProvider);
  }
}

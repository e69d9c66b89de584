/*
 * Hands out a new WalletCacheSource on each get(), built from the Application the provider returns
 * at that moment and then completed by the members injector. Both dependencies are fixed at
 * construction and never change.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WalletCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class WalletCacheSourceFactory implements Factory<WalletCacheSource> {
  private final MembersInjector<WalletCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WalletCacheSourceFactory(
      MembersInjector<WalletCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Assertions run only when enabled, so a null may pass here and fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WalletCacheSource(applicationProvider.get()));
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<WalletCacheSource> create(
      MembersInjector<WalletCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new WalletCacheSourceFactory(membersInjector, applicationProvider);
  }
}

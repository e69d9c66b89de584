/*
 * Makes WalletSource instances for injection, one new object per get(). The Application is fetched
 * from the provider and passed to the constructor, and the result goes through the members
 * injector before being returned. WalletSourceFactory forwards to this class's create.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WalletSource on every get(), from the Application, then runs its members injector.
 */
public final class WalletSource_Factory implements Factory<WalletSource> {
  private final MembersInjector<WalletSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WalletSource_Factory(
      MembersInjector<WalletSource> membersInjector, Provider<Application> applicationProvider) {
    // Assertions must be enabled for these checks to run; otherwise a null fails only in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WalletSource(applicationProvider.get()));
  }

  public static Factory<WalletSource> create(
      MembersInjector<WalletSource> membersInjector, Provider<Application> applicationProvider) {
    return new WalletSource_Factory(membersInjector, applicationProvider);
  }
}

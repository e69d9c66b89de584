/*
 * Produces plain WalletRepository objects, not a subtype. Each get() reads the Application from
 * the provider, constructs a new WalletRepository, runs members injection on it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WalletRepository on every get(), from the Application, then runs its members
 * injector.
 */
public final class WidgetRepositoryFactory implements Factory<WalletRepository> {
  private final MembersInjector<WalletRepository> membersInjector;

  private final Provider<Application> applicationProvider;

  public WidgetRepositoryFactory(
      MembersInjector<WalletRepository> membersInjector, Provider<Application> applicationProvider) {
    // The asserts run only with assertions enabled, so a null may reach get() and fail there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletRepository get() {
    // A new repository is made per call; the repository itself finds its DAO at write time.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletRepository(applicationProvider.get()));
  }

  public static Factory<WalletRepository> create(
      MembersInjector<WalletRepository> membersInjector, Provider<Application> applicationProvider) {
    return new WidgetRepositoryFactory(membersInjector, applicationProvider);
  }
}

/*
 * Builds WalletDataSource objects for injection. Every get() fetches the Application from the
 * provider, constructs a new source, injects its members and returns it, so no two calls share an
 * instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WalletDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class WalletDataSourceFactory implements Factory<WalletDataSource> {
  private final MembersInjector<WalletDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WalletDataSourceFactory(
      MembersInjector<WalletDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These null checks are Java asserts and are skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletDataSource get() {
    // Reading the provider on each call keeps the Application lookup lazy.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletDataSource(applicationProvider.get()));
  }

  public static Factory<WalletDataSource> create(
      MembersInjector<WalletDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new WalletDataSourceFactory(membersInjector, applicationProvider);
  }
}

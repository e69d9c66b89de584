/*
 * An unscoped provider for AccountCacheSource, which is an AccountRemoteSource subclass. The
 * constructor or create stores the injector and the Application provider. Each get() returns a
 * brand-new instance, so state held in one AccountCacheSource is never seen by another.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountCacheSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new AccountCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountCacheSourceFactory implements Factory<AccountCacheSource> {
  private final MembersInjector<AccountCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountCacheSourceFactory(
      MembersInjector<AccountCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Active only when assertions are enabled. A null applicationProvider otherwise throws
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountCacheSource get() {
    // The members injector runs only after the AccountRemoteSource constructor has completed.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountCacheSource(applicationProvider.get()));
  }

  public static Factory<AccountCacheSource> create(
      MembersInjector<AccountCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountCacheSourceFactory(membersInjector, applicationProvider);
  }
}

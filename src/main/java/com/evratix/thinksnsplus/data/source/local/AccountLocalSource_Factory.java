/*
 * An unscoped provider for AccountLocalSource, also reached through AccountFactory.create. The
 * constructor or create keeps the injector and the Application provider. Each get() returns a new,
 * member-injected instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AccountLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountLocalSource_Factory implements Factory<AccountLocalSource> {
  private final MembersInjector<AccountLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountLocalSource_Factory(
      MembersInjector<AccountLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountLocalSource get() {
    // The object is constructed before injection, so the constructor can rely only on the
    // Application it was passed.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountLocalSource(applicationProvider.get()));
  }

  public static Factory<AccountLocalSource> create(
      MembersInjector<AccountLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountLocalSource_Factory(membersInjector, applicationProvider);
  }
}

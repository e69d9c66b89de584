/*
 * Dagger factory for the advert store that carries the AccountSourceFactory name. Each get()
 * builds one from the Application that the provider gives, lets the members injector set its
 * fields, and returns it. No instance is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AccountSourceFactory on every get(), from the Application, then runs its members injector.
 */
public final class AccountSourceFactory_Factory implements Factory<AccountSourceFactory> {
  private final MembersInjector<AccountSourceFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountSourceFactory_Factory(
      MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSourceFactory get() {
    // The object is fully constructed before the injector sees it, so any injected field is still
    // null while its constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountSourceFactory(applicationProvider.get()));
  }

  public static Factory<AccountSourceFactory> create(
      MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AccountSourceFactory_Factory(membersInjector, applicationProvider);
  }
}

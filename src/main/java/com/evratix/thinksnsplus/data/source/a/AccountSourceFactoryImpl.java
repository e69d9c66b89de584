/*
 * Supplies AccountSourceFactory objects to Dagger: get() reads the Application from its provider,
 * builds the object, and runs the members injector on it before returning. Each call makes a new
 * instance; none is cached.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountSourceFactory under the name that DaggerDynamicComponent uses: builds a new AccountSourceFactory on every get(), from the Application, then runs its members injector.
 */
public final class AccountSourceFactoryImpl implements Factory<AccountSourceFactory> {
  private final MembersInjector<AccountSourceFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountSourceFactoryImpl(
      MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    // Null checks hold only with assertions enabled; without them a null provider fails later, at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSourceFactory get() {
    // injectMembers returns the same object it injected, so this returns the freshly built
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountSourceFactory(applicationProvider.get()));
  }

  public static Factory<AccountSourceFactory> create(
      MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AccountSourceFactoryImpl(membersInjector, applicationProvider);
  }
}

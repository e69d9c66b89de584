/*
 * Gives the component a new WalletLocalSource on each get(). The Application is taken from its
 * provider and the object is constructed, then run through the members injector, which returns the
 * same object. No instance is retained.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WalletLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class WalletLocalSource_Factory implements Factory<WalletLocalSource> {
  private final MembersInjector<WalletLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WalletLocalSource_Factory(
      MembersInjector<WalletLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts are inactive without enabled assertions; a null argument is then stored and
    // fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WalletLocalSource(applicationProvider.get()));
  }

  /**
   * Static form of the constructor, with no extra logic.
   */
  public static Factory<WalletLocalSource> create(
      MembersInjector<WalletLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new WalletLocalSource_Factory(membersInjector, applicationProvider);
  }
}

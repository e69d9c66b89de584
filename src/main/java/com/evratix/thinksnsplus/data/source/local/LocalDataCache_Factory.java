/*
 * Supplies LocalDataCache objects. create() and the constructor keep a members injector and an
 * Application provider. get() builds a cache holding a freshly provided Application, then returns
 * the result of MembersInjectors.injectMembers on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalDataCache on every get(), from the Application, then runs its members
 * injector.
 */
public final class LocalDataCache_Factory implements Factory<LocalDataCache> {
  private final MembersInjector<LocalDataCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalDataCache_Factory(
      MembersInjector<LocalDataCache> membersInjector, Provider<Application> applicationProvider) {
    // With assertions off these checks do nothing, so a null is stored and the failure shows up
    // only in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDataCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalDataCache(applicationProvider.get()));
  }

  public static Factory<LocalDataCache> create(
      MembersInjector<LocalDataCache> membersInjector, Provider<Application> applicationProvider) {
    return new LocalDataCache_Factory(membersInjector, applicationProvider);
  }
}

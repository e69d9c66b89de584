/*
 * Yields a fresh CacheStore on every get() from a members injector and an Application provider set
 * once in the constructor; nothing is cached between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CacheStore under the name that DaggerAppComponent uses: builds a new CacheStore on every get(), from the Application, then runs its members injector.
 */
public final class CacheStoreFactory implements Factory<CacheStore> {
  private final MembersInjector<CacheStore> membersInjector;

  private final Provider<Application> applicationProvider;

  public CacheStoreFactory(
      MembersInjector<CacheStore> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled these checks do nothing, and a null argument shows up as a
    // NullPointerException the first time get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheStore get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CacheStore(applicationProvider.get()));
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static Factory<CacheStore> create(
      MembersInjector<CacheStore> membersInjector, Provider<Application> applicationProvider) {
    return new CacheStoreFactory(membersInjector, applicationProvider);
  }
}

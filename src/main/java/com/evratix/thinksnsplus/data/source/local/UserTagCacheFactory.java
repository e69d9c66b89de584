/*
 * Creates a fresh UserTagCache on each get(). The Application comes from the provider at call
 * time, the object is built, then it is passed through the members injector and returned. Nothing
 * is cached between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserTagCache on every get(), from the Application, then runs its members injector.
 */
public final class UserTagCacheFactory implements Factory<UserTagCache> {
  private final MembersInjector<UserTagCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserTagCacheFactory(
      MembersInjector<UserTagCache> membersInjector, Provider<Application> applicationProvider) {
    // Without enabled assertions, a null argument is accepted here and only fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserTagCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserTagCache(applicationProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<UserTagCache> create(
      MembersInjector<UserTagCache> membersInjector, Provider<Application> applicationProvider) {
    return new UserTagCacheFactory(membersInjector, applicationProvider);
  }
}

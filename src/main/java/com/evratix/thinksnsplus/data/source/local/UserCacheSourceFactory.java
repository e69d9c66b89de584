/*
 * Serves UserCacheSource objects to Dagger. create() keeps the members injector and Application
 * provider in a new factory. get() draws the Application, builds the UserCacheSource and runs the
 * members injector on it, returning the same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserCacheSourceFactory implements Factory<UserCacheSource> {
  private final MembersInjector<UserCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserCacheSourceFactory(
      MembersInjector<UserCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCacheSource get() {
    // No caching happens here: every get() constructs another UserCacheSource from the current
    // Application.
    return MembersInjectors.injectMembers(
        membersInjector, new UserCacheSource(applicationProvider.get()));
  }

  public static Factory<UserCacheSource> create(
      MembersInjector<UserCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserCacheSourceFactory(membersInjector, applicationProvider);
  }
}

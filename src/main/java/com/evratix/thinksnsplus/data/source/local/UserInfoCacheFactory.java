/*
 * Builds UserInfoCache objects for Dagger. create() stores the members injector and Application
 * provider. Each get() asks for the Application, constructs a UserInfoCache with it and runs the
 * members injector on it before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoCache on every get(), from the Application, then runs its members injector.
 */
public final class UserInfoCacheFactory implements Factory<UserInfoCache> {
  private final MembersInjector<UserInfoCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserInfoCacheFactory(
      MembersInjector<UserInfoCache> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoCache get() {
    // A new UserInfoCache is made per call; two callers never share an instance through this
    // factory.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoCache(applicationProvider.get()));
  }

  public static Factory<UserInfoCache> create(
      MembersInjector<UserInfoCache> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoCacheFactory(membersInjector, applicationProvider);
  }
}

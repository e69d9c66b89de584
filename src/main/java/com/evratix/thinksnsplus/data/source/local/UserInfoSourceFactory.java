/*
 * Builds UserInfoSource objects for Dagger. create() keeps the members injector and Application
 * provider together. Every get() asks the provider for the Application, constructs a
 * UserInfoSource and passes it through the members injector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserInfoSourceFactory implements Factory<UserInfoSource> {
  private final MembersInjector<UserInfoSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserInfoSourceFactory(
      MembersInjector<UserInfoSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoSource get() {
    // Each call makes a separate UserInfoSource; this factory caches nothing between calls.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoSource(applicationProvider.get()));
  }

  public static Factory<UserInfoSource> create(
      MembersInjector<UserInfoSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoSourceFactory(membersInjector, applicationProvider);
  }
}

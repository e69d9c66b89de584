/*
 * Lets Dagger obtain UserInfoDataSource objects. create() returns a factory holding the members
 * injector and Application provider. Every get() fetches the Application, constructs a
 * UserInfoDataSource from it and runs the members injector over that object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserInfoDataSourceFactory implements Factory<UserInfoDataSource> {
  private final MembersInjector<UserInfoDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserInfoDataSourceFactory(
      MembersInjector<UserInfoDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoDataSource get() {
    // The provider is read on each call and the object built before injection. The injected
    // instance is returned, and none is kept for later calls.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoDataSource(applicationProvider.get()));
  }

  public static Factory<UserInfoDataSource> create(
      MembersInjector<UserInfoDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoDataSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Produces UserInfoLocalSource objects for Dagger, and UserInfoLocalSourceFactory delegates its
 * create() here. The factory holds the members injector and Application provider. get() fetches
 * the Application, builds the source and runs the members injector on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserInfoLocalSource_Factory implements Factory<UserInfoLocalSource> {
  private final MembersInjector<UserInfoLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserInfoLocalSource_Factory(
      MembersInjector<UserInfoLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoLocalSource get() {
    // injectMembers returns its argument, so the newly constructed and injected
    // UserInfoLocalSource goes to the caller; a later call builds another.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoLocalSource(applicationProvider.get()));
  }

  public static Factory<UserInfoLocalSource> create(
      MembersInjector<UserInfoLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoLocalSource_Factory(membersInjector, applicationProvider);
  }
}

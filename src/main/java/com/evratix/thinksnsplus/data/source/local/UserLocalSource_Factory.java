/*
 * Creates UserLocalSource objects for Dagger, and UserLocalSourceFactory delegates its create()
 * here. The factory keeps the members injector and Application provider. Each get() fetches the
 * Application, builds the UserLocalSource and injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final MembersInjector<UserLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserLocalSource_Factory(
      MembersInjector<UserLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserLocalSource get() {
    // Construction comes before injection because the injector needs an existing object. A new
    // UserLocalSource is returned on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new UserLocalSource(applicationProvider.get()));
  }

  public static Factory<UserLocalSource> create(
      MembersInjector<UserLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserLocalSource_Factory(membersInjector, applicationProvider);
  }
}

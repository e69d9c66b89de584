/*
 * Supplies UserSource objects to Dagger. Each get() reads the Application from its provider,
 * constructs a new UserSource, lets the members injector fill its injected fields, and returns
 * that same object. No instance is kept, so every call yields a separate one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserSource on every get(), from the Application, then runs its members injector.
 */
public final class UserSourceFactory implements Factory<UserSource> {
  private final MembersInjector<UserSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserSourceFactory(
      MembersInjector<UserSource> membersInjector, Provider<Application> applicationProvider) {
    // The asserts check only when assertions are enabled; otherwise a null is stored and fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserSource(applicationProvider.get()));
  }

  public static Factory<UserSource> create(
      MembersInjector<UserSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserSourceFactory(membersInjector, applicationProvider);
  }
}

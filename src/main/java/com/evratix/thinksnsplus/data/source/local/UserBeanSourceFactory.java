/*
 * Builds UserBeanSource objects for Dagger. create() packs the members injector and Application
 * provider into a factory. Each get() takes the Application from the provider, constructs a
 * UserBeanSource and passes it through the members injector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserBeanSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserBeanSourceFactory implements Factory<UserBeanSource> {
  private final MembersInjector<UserBeanSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserBeanSourceFactory(
      MembersInjector<UserBeanSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserBeanSource get() {
    // Each call yields a new UserBeanSource; the injector returns the very object it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new UserBeanSource(applicationProvider.get()));
  }

  public static Factory<UserBeanSource> create(
      MembersInjector<UserBeanSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserBeanSourceFactory(membersInjector, applicationProvider);
  }
}

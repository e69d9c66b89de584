/*
 * Supplies UserRepository objects to Dagger. create() wraps the members injector and Application
 * provider in a factory. get() reads the Application, constructs a UserRepository with it, runs
 * the members injector and returns that object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserRepository on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final MembersInjector<UserRepository> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserRepositoryFactory(
      MembersInjector<UserRepository> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is reused across calls, so each get() yields a distinct UserRepository built from
    // the provider's current Application.
    return MembersInjectors.injectMembers(
        membersInjector, new UserRepository(applicationProvider.get()));
  }

  public static Factory<UserRepository> create(
      MembersInjector<UserRepository> membersInjector, Provider<Application> applicationProvider) {
    return new UserRepositoryFactory(membersInjector, applicationProvider);
  }
}

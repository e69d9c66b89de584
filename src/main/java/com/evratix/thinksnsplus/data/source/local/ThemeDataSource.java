/*
 * Acts as a Dagger factory for UserTagDao, not for a type of its own name. It keeps the members
 * injector and Application provider given to create(). get() builds a UserTagDao from the current
 * Application, injects its members and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserTagDao on every get(), from the Application, then runs its members injector.
 */
public final class ThemeDataSource implements Factory<UserTagDao> {
  private final MembersInjector<UserTagDao> membersInjector;

  private final Provider<Application> applicationProvider;

  public ThemeDataSource(
      MembersInjector<UserTagDao> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserTagDao get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserTagDao(applicationProvider.get()));
  }

  /**
   * Returns a fresh ThemeDataSource on every call; the factory keeps no UserTagDao between get()
   * calls.
   */
  public static Factory<UserTagDao> create(
      MembersInjector<UserTagDao> membersInjector, Provider<Application> applicationProvider) {
    return new ThemeDataSource(membersInjector, applicationProvider);
  }
}

/*
 * Dagger Factory for NotificationSource that holds no product, so separate get() calls never share
 * an object. Member injection always follows construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NotificationSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class NotificationSource_Factory implements Factory<NotificationSource> {
  /**
   * Applied once the constructor has returned, so injected members are unset inside it.
   */
  private final MembersInjector<NotificationSource> membersInjector;

  /**
   * Consulted on each get(), not once.
   */
  private final Provider<Application> applicationProvider;

  public NotificationSource_Factory(
      MembersInjector<NotificationSource> membersInjector, Provider<Application> applicationProvider) {
    // Assertions only: with them off, a null is kept and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NotificationSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<NotificationSource> create(
      MembersInjector<NotificationSource> membersInjector, Provider<Application> applicationProvider) {
    return new NotificationSource_Factory(membersInjector, applicationProvider);
  }
}

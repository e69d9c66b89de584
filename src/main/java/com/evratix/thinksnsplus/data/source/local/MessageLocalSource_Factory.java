/*
 * Dagger Factory for MessageLocalSource that keeps no instance, so every get() yields an object of
 * its own. MessageLocalSourceFactory.create forwards here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MessageLocalSource_Factory implements Factory<MessageLocalSource> {
  /**
   * Applied after construction, so anything it sets is absent while the constructor runs.
   */
  private final MembersInjector<MessageLocalSource> membersInjector;

  /**
   * Consulted on every get(), not once at creation.
   */
  private final Provider<Application> applicationProvider;

  public MessageLocalSource_Factory(
      MembersInjector<MessageLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Active only when assertions are enabled; otherwise a null goes unnoticed until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageLocalSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<MessageLocalSource> create(
      MembersInjector<MessageLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageLocalSource_Factory(membersInjector, applicationProvider);
  }
}

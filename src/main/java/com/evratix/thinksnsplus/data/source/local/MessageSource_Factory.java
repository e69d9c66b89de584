/*
 * Dagger Factory for MessageSource that caches nothing, so two get() calls give two objects that
 * share only the Application. MessageSourceFactory.create reaches it through unchecked casts.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageSource on every get(), from the Application, then runs its members injector.
 */
public final class MessageSource_Factory implements Factory<MessageSource> {
  /**
   * Runs after the constructor on each new object.
   */
  private final MembersInjector<MessageSource> membersInjector;

  /**
   * Queried on every get().
   */
  private final Provider<Application> applicationProvider;

  public MessageSource_Factory(
      MembersInjector<MessageSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; otherwise nulls fail at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageSource(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<MessageSource> create(
      MembersInjector<MessageSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Hands Dagger components a MessageCacheSource each time one is needed and never reuses a past
 * instance. Field and method injection runs only after the constructor returns, so the constructor
 * must not rely on injected members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MessageCacheSourceFactory implements Factory<MessageCacheSource> {
  private final MembersInjector<MessageCacheSource> membersInjector;

  /**
   * Queried on each get(), so the Application is never cached here.
   */
  private final Provider<Application> applicationProvider;

  public MessageCacheSourceFactory(
      MembersInjector<MessageCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts run only when assertions are enabled; otherwise a null is stored and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageCacheSource(applicationProvider.get()));
  }

  public static Factory<MessageCacheSource> create(
      MembersInjector<MessageCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageCacheSourceFactory(membersInjector, applicationProvider);
  }
}

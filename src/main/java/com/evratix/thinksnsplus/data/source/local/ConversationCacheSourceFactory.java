/*
 * Turns an Application provider into new ConversationCacheSource objects: create stores a members
 * injector alongside that provider, and every get() first constructs the source from the provided
 * Application, then runs the injector on it, since members can only be injected into an object
 * that already exists. Nothing is cached, so each call yields a separate instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ConversationCacheSource under the name that BillComponentImpl, WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new ConversationCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class ConversationCacheSourceFactory implements Factory<ConversationCacheSource> {
  private final MembersInjector<ConversationCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ConversationCacheSourceFactory(
      MembersInjector<ConversationCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Enforced only with assertions enabled; otherwise a null provider is stored and the first
    // get() fails with a NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConversationCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ConversationCacheSource(applicationProvider.get()));
  }

  public static Factory<ConversationCacheSource> create(
      MembersInjector<ConversationCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConversationCacheSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies ConversationLocalSource objects to Dagger: create() stores the members injector and
 * Application provider, and each get() fetches the Application, runs the constructor, then injects
 * members into that same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ConversationLocalSource under the name that SearchContactComponentImpl, IntegrationWithdrawalsComponentImpl, IntegrationWithdrawalComponentImpl use: builds a new ConversationLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class ConversationLocalSourceFactory implements Factory<ConversationLocalSource> {
  private final MembersInjector<ConversationLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ConversationLocalSourceFactory(
      MembersInjector<ConversationLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null input is
    // stored and fails as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConversationLocalSource get() {
    // Nothing is cached, so two get() calls give two distinct sources that share one Application.
    return MembersInjectors.injectMembers(
        membersInjector, new ConversationLocalSource(applicationProvider.get()));
  }

  public static Factory<ConversationLocalSource> create(
      MembersInjector<ConversationLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConversationLocalSourceFactory(membersInjector, applicationProvider);
  }
}

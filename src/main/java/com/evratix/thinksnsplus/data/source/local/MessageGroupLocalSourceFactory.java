/*
 * Gives Dagger a fresh MessageGroupLocalSource per request and holds no instance, so separate
 * callers never share one. Construction always comes before member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageGroupLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MessageGroupLocalSourceFactory implements Factory<MessageGroupLocalSource> {
  /**
   * Applied to each new object after its constructor has run.
   */
  private final MembersInjector<MessageGroupLocalSource> membersInjector;

  /**
   * Read anew on each get(); the Application it returns must be an AppApplication for
   * getLocalChatSet to work.
   */
  private final Provider<Application> applicationProvider;

  public MessageGroupLocalSourceFactory(
      MembersInjector<MessageGroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Only enforced when assertions are on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageGroupLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageGroupLocalSource(applicationProvider.get()));
  }

  public static Factory<MessageGroupLocalSource> create(
      MembersInjector<MessageGroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageGroupLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger Factory for MessageStore that caches nothing, so callers never share an instance through
 * it. Members are injected only once construction is done.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageStore on every get(), from the Application, then runs its members injector.
 */
public final class MessageStoreFactory implements Factory<MessageStore> {
  /**
   * Fills the injected members of each new object.
   */
  private final MembersInjector<MessageStore> membersInjector;

  /**
   * Asked for the Application anew on every get().
   */
  private final Provider<Application> applicationProvider;

  public MessageStoreFactory(
      MembersInjector<MessageStore> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions on; with them off, a null fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageStore get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageStore(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<MessageStore> create(
      MembersInjector<MessageStore> membersInjector, Provider<Application> applicationProvider) {
    return new MessageStoreFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies MessageCache objects to the graph. The constructor, reached directly or through
 * create(), keeps a members injector and an Application provider. get() then builds a cache from a
 * provided Application and returns what MembersInjectors.injectMembers gives back for it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageCache on every get(), from the Application, then runs its members injector.
 */
public final class MessageCacheFactory implements Factory<MessageCache> {
  private final MembersInjector<MessageCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public MessageCacheFactory(
      MembersInjector<MessageCache> membersInjector, Provider<Application> applicationProvider) {
    // Asserts act only when assertions are enabled; otherwise a null is stored and the failure
    // shows up later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageCache(applicationProvider.get()));
  }

  public static Factory<MessageCache> create(
      MembersInjector<MessageCache> membersInjector, Provider<Application> applicationProvider) {
    return new MessageCacheFactory(membersInjector, applicationProvider);
  }
}

/*
 * Builds ChatGroupLocalSource objects from a members injector and an Application provider stored
 * at construction; every get() constructs and injects a separate instance, with no caching.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ChatGroupLocalSource under the name that SearchContactComponentImpl uses: builds a new ChatGroupLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class ChatGroupLocalSourceFactory implements Factory<ChatGroupLocalSource> {
  private final MembersInjector<ChatGroupLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ChatGroupLocalSourceFactory(
      MembersInjector<ChatGroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Null arguments fail here only when assertions are on; otherwise they are held until get()
    // throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatGroupLocalSource get() {
    // Construction comes before injection, so the new object's constructor works with the
    // Application alone.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatGroupLocalSource(applicationProvider.get()));
  }

  /**
   * Static creator equal to calling the public constructor.
   */
  public static Factory<ChatGroupLocalSource> create(
      MembersInjector<ChatGroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChatGroupLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies SystemConversationLocalSource objects: each get fetches the Application once,
 * constructs a new source with it, and returns it after MembersInjectors.injectMembers has applied
 * the stored members injector, so injected fields are set only after the constructor has finished.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SystemConversationLocalSource on every get(), from the Application, then runs its
 * members injector.
 */
public final class SystemConversationLocalSourceFactory implements Factory<SystemConversationLocalSource> {
  private final MembersInjector<SystemConversationLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SystemConversationLocalSourceFactory(
      MembersInjector<SystemConversationLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts only check with Java assertions enabled; with them off, a null is kept and
    // surfaces as an exception in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemConversationLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SystemConversationLocalSource(applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SystemConversationLocalSource> create(
      MembersInjector<SystemConversationLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new SystemConversationLocalSourceFactory(membersInjector, applicationProvider);
  }
}

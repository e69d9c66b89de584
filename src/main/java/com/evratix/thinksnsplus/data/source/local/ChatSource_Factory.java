/*
 * Produces a fresh ChatSource on each get() using a members injector and an Application provider
 * fixed when the factory is built; ChatSourceFactory.create delegates here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ChatSource under the name that DynamicDetailComponent, CompleteUserInfoComponentImpl use: builds a new ChatSource on every get(), from the Application, then runs its members injector.
 */
public final class ChatSource_Factory implements Factory<ChatSource> {
  private final MembersInjector<ChatSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ChatSource_Factory(
      MembersInjector<ChatSource> membersInjector, Provider<Application> applicationProvider) {
    // Only with assertions enabled are nulls refused here; otherwise a stored null makes get()
    // throw NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatSource get() {
    // Each call re-reads the Application and injects a separate object, so no two callers share
    // one.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatSource(applicationProvider.get()));
  }

  public static Factory<ChatSource> create(
      MembersInjector<ChatSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChatSource_Factory(membersInjector, applicationProvider);
  }
}

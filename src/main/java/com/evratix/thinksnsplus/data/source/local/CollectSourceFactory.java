/*
 * Produces CollectSource objects on demand from an Application provider: create wires a members
 * injector and that provider into a new factory, and each get() constructs the source before the
 * injector touches it. No instance is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CollectSource under the name that SelectFriendsComponentImpl uses: builds a new CollectSource on every get(), from the Application, then runs its members injector.
 */
public final class CollectSourceFactory implements Factory<CollectSource> {
  private final MembersInjector<CollectSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CollectSourceFactory(
      MembersInjector<CollectSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Only enforced with assertions on; without them a null provider is accepted here and throws
    // NullPointerException at the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CollectSource(applicationProvider.get()));
  }

  public static Factory<CollectSource> create(
      MembersInjector<CollectSource> membersInjector, Provider<Application> applicationProvider) {
    return new CollectSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Pairs a members injector with an Application provider and combines them per request:
 * construction comes first, so the injector always gets a fully built source, and nothing is
 * cached, so each get() returns a distinct object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CollectLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class CollectLocalSourceFactory implements Factory<CollectLocalSource> {
  private final MembersInjector<CollectLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CollectLocalSourceFactory(
      MembersInjector<CollectLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Enforced only when assertions are enabled; otherwise a null provider is stored and fails
    // with a NullPointerException on the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CollectLocalSource(applicationProvider.get()));
  }

  public static Factory<CollectLocalSource> create(
      MembersInjector<CollectLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new CollectLocalSourceFactory(membersInjector, applicationProvider);
  }
}

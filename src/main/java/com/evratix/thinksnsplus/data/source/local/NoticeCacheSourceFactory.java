/*
 * Supplies NoticeCacheSource objects to Dagger and keeps none, so every get() gives a distinct
 * object. Members are injected only after construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NoticeCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class NoticeCacheSourceFactory implements Factory<NoticeCacheSource> {
  /**
   * Runs on each new object, after its constructor.
   */
  private final MembersInjector<NoticeCacheSource> membersInjector;

  /**
   * Consulted on every get() rather than once.
   */
  private final Provider<Application> applicationProvider;

  public NoticeCacheSourceFactory(
      MembersInjector<NoticeCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Only checked with assertions on; otherwise a null fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeCacheSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<NoticeCacheSource> create(
      MembersInjector<NoticeCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new NoticeCacheSourceFactory(membersInjector, applicationProvider);
  }
}

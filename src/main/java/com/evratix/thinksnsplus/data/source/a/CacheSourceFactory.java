/*
 * An unscoped provider for the a-package CacheSource, built by the static create from a members
 * injector and an Application provider. Every get() yields a distinct object, and nothing is
 * cached between calls.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CacheSource under the name that DaggerMessageReviewComponent uses: builds a new CacheSource on every get(), from the Application, then runs its members injector.
 */
public final class CacheSourceFactory implements Factory<CacheSource> {
  private final MembersInjector<CacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CacheSourceFactory(
      MembersInjector<CacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheSource get() {
    // The object is constructed before member injection, so fields the injector fills are still
    // unset while the superclass constructor runs. injectMembers returns the same object it was
    // given.
    return MembersInjectors.injectMembers(
        membersInjector, new CacheSource(applicationProvider.get()));
  }

  public static Factory<CacheSource> create(
      MembersInjector<CacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new CacheSourceFactory(membersInjector, applicationProvider);
  }
}

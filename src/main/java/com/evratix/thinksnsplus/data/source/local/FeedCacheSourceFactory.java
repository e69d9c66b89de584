/*
 * Builds FeedCacheSource instances on demand. The stored Application provider supplies the
 * constructor argument, and the stored members injector completes the object before get() returns
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FeedCacheSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new FeedCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class FeedCacheSourceFactory implements Factory<FeedCacheSource> {
  /**
   * Receives every new FeedCacheSource right after construction.
   */
  private final MembersInjector<FeedCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FeedCacheSourceFactory(
      MembersInjector<FeedCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // These assertions guard the two fields only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedCacheSource get() {
    // Nothing is cached, so two calls return two separate sources, each built from whatever the
    // provider gives at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedCacheSource(applicationProvider.get()));
  }

  public static Factory<FeedCacheSource> create(
      MembersInjector<FeedCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new FeedCacheSourceFactory(membersInjector, applicationProvider);
  }
}

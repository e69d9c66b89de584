/*
 * Holds the members injector and Application provider passed to create(). On each get() it pulls
 * the Application, constructs a DigCache and injects its members before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DigCache under the name that MineV2PresenterComponentImpl uses: builds a new DigCache on every get(), from the Application, then runs its members injector.
 */
public final class DigCacheFactory implements Factory<DigCache> {
  private final MembersInjector<DigCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public DigCacheFactory(
      MembersInjector<DigCache> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled; with them off, a null is kept and fails on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigCache get() {
    // Every call yields a new DigCache, and no instance is reused.
    return MembersInjectors.injectMembers(
        membersInjector, new DigCache(applicationProvider.get()));
  }

  /**
   * Static entry point for component code; it does the same as calling the constructor.
   */
  public static Factory<DigCache> create(
      MembersInjector<DigCache> membersInjector, Provider<Application> applicationProvider) {
    return new DigCacheFactory(membersInjector, applicationProvider);
  }
}

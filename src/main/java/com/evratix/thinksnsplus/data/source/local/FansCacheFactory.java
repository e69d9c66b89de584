/*
 * Dagger Factory for FansCache. Its only state is the members injector and the Application
 * provider given once at creation, and each get() uses both to make and inject a new FansCache.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FansCache under the name that MineV2PresenterComponentImpl uses: builds a new FansCache on every get(), from the Application, then runs its members injector.
 */
public final class FansCacheFactory implements Factory<FansCache> {
  /**
   * Final and set once; it is shared by every instance this factory makes.
   */
  private final MembersInjector<FansCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public FansCacheFactory(
      MembersInjector<FansCache> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FansCache get() {
    // No scoping happens here: repeated calls give separate FansCache objects.
    return MembersInjectors.injectMembers(
        membersInjector, new FansCache(applicationProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<FansCache> create(
      MembersInjector<FansCache> membersInjector, Provider<Application> applicationProvider) {
    return new FansCacheFactory(membersInjector, applicationProvider);
  }
}

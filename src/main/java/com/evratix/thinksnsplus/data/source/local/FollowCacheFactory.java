/*
 * Factory for FollowCache. It captures a members injector and an Application provider at
 * construction, and each get() uses them in order to construct and then inject a fresh
 * FollowCache.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowCache under the name that MineV2PresenterComponentImpl uses: builds a new FollowCache on every get(), from the Application, then runs its members injector.
 */
public final class FollowCacheFactory implements Factory<FollowCache> {
  /**
   * Shared across every FollowCache this factory returns.
   */
  private final MembersInjector<FollowCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowCacheFactory(
      MembersInjector<FollowCache> membersInjector, Provider<Application> applicationProvider) {
    // These null checks hold only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowCache get() {
    // Returns a new instance each time; callers never share one through this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowCache(applicationProvider.get()));
  }

  public static Factory<FollowCache> create(
      MembersInjector<FollowCache> membersInjector, Provider<Application> applicationProvider) {
    return new FollowCacheFactory(membersInjector, applicationProvider);
  }
}

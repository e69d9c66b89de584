/*
 * Builds FollowCacheSource objects for the component. The Application provider supplies each
 * constructor argument, and the members injector completes the new object before get() returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowCacheSource under the name that BillComponentImpl uses: builds a new FollowCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class FollowCacheSourceFactory implements Factory<FollowCacheSource> {
  /**
   * Applied to every FollowCacheSource right after its constructor.
   */
  private final MembersInjector<FollowCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowCacheSourceFactory(
      MembersInjector<FollowCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // With assertions off, these lines are skipped and a null is stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowCacheSource get() {
    // Nothing is cached, so two calls give two separate objects built from the provider's current
    // Application.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowCacheSource(applicationProvider.get()));
  }

  public static Factory<FollowCacheSource> create(
      MembersInjector<FollowCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new FollowCacheSourceFactory(membersInjector, applicationProvider);
  }
}

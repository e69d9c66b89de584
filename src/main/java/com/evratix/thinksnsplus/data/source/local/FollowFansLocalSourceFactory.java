/*
 * Lets Dagger obtain FollowFansLocalSource objects. The two dependencies are set once, and each
 * get() call returns a separate instance, because no caching happens here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowFansLocalSource under the name that SearchContactComponentImpl uses: builds a new FollowFansLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class FollowFansLocalSourceFactory implements Factory<FollowFansLocalSource> {
  private final MembersInjector<FollowFansLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowFansLocalSourceFactory(
      MembersInjector<FollowFansLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null application
    // provider is accepted here and fails with a NullPointerException when get() first runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowFansLocalSource get() {
    // The constructor finishes before the members injector runs, so fields injected into the
    // object cannot be used inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowFansLocalSource(applicationProvider.get()));
  }

  public static Factory<FollowFansLocalSource> create(
      MembersInjector<FollowFansLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new FollowFansLocalSourceFactory(membersInjector, applicationProvider);
  }
}

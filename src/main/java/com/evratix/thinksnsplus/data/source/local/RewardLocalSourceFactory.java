/*
 * Caches nothing between calls, so each get() produces a separate RewardLocalSource; create() is
 * the static entry point and returns the factory as a Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RewardLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class RewardLocalSourceFactory implements Factory<RewardLocalSource> {
  private final MembersInjector<RewardLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RewardLocalSourceFactory(
      MembersInjector<RewardLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks only run with assertions enabled; without them a null fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RewardLocalSource get() {
    // Builds with a freshly provided Application, then injectMembers fills further members and
    // returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new RewardLocalSource(applicationProvider.get()));
  }

  public static Factory<RewardLocalSource> create(
      MembersInjector<RewardLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new RewardLocalSourceFactory(membersInjector, applicationProvider);
  }
}

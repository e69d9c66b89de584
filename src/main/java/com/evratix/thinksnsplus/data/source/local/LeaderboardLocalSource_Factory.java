/*
 * Supplies LeaderboardLocalSource objects. The constructor, reached directly or through the static
 * create(), stores a members injector and an Application provider. get() uses them in order, first
 * constructing the source from a provided Application and then returning it through
 * MembersInjectors.injectMembers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LeaderboardLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class LeaderboardLocalSource_Factory implements Factory<LeaderboardLocalSource> {
  private final MembersInjector<LeaderboardLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LeaderboardLocalSource_Factory(
      MembersInjector<LeaderboardLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts only act with assertions enabled; otherwise a null here is stored and surfaces only
    // once get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeaderboardLocalSource get() {
    // The provider is consulted on every call, so the Application each source receives is whatever
    // it returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new LeaderboardLocalSource(applicationProvider.get()));
  }

  public static Factory<LeaderboardLocalSource> create(
      MembersInjector<LeaderboardLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new LeaderboardLocalSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Combines a fixed members injector and Application provider into a new BlacklistSource on every
 * get(), so callers never share an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of BlacklistSource under the name that DaggerMessageGroupComponent uses: builds a new BlacklistSource on every get(), from the Application, then runs its members injector.
 */
public final class BlacklistSourceFactory implements Factory<BlacklistSource> {
  private final MembersInjector<BlacklistSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public BlacklistSourceFactory(
      MembersInjector<BlacklistSource> membersInjector, Provider<Application> applicationProvider) {
    // Only with assertions enabled do these checks reject null; otherwise the null stays in the
    // field until get() throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlacklistSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BlacklistSource(applicationProvider.get()));
  }

  /**
   * Static route that returns the same kind of factory the public constructor builds.
   */
  public static Factory<BlacklistSource> create(
      MembersInjector<BlacklistSource> membersInjector, Provider<Application> applicationProvider) {
    return new BlacklistSourceFactory(membersInjector, applicationProvider);
  }
}

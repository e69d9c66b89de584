/*
 * Turns a members injector and an Application provider, fixed at construction, into a new
 * CircleSource on every get(); nothing is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CircleSource under the name that FriendRequestComponentImpl uses: builds a new CircleSource on every get(), from the Application, then runs its members injector.
 */
public final class CircleSource_Factory implements Factory<CircleSource> {
  private final MembersInjector<CircleSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CircleSource_Factory(
      MembersInjector<CircleSource> membersInjector, Provider<Application> applicationProvider) {
    // A null is rejected only when assertions are enabled; otherwise it is stored and the first
    // get() throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CircleSource(applicationProvider.get()));
  }

  /**
   * Static creator that returns the same factory the public constructor would; the Application is
   * still read on each get(), not here.
   */
  public static Factory<CircleSource> create(
      MembersInjector<CircleSource> membersInjector, Provider<Application> applicationProvider) {
    return new CircleSource_Factory(membersInjector, applicationProvider);
  }
}

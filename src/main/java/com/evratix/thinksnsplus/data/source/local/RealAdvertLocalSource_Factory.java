/*
 * Keeps nothing between calls, so each get() gives a separate source with its own Gson; create()
 * wraps the two dependencies and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RealAdvertLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class RealAdvertLocalSource_Factory implements Factory<RealAdvertLocalSource> {
  private final MembersInjector<RealAdvertLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RealAdvertLocalSource_Factory(
      MembersInjector<RealAdvertLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Runs only when assertions are enabled; otherwise a null dependency fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealAdvertLocalSource get() {
    // The Application is fetched per call; injectMembers returns the very object it was given,
    // after its injector has run.
    return MembersInjectors.injectMembers(
        membersInjector, new RealAdvertLocalSource(applicationProvider.get()));
  }

  public static Factory<RealAdvertLocalSource> create(
      MembersInjector<RealAdvertLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new RealAdvertLocalSource_Factory(membersInjector, applicationProvider);
  }
}

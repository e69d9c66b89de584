/*
 * Dagger factory. Each get() builds a new AllAdvertLocalSource from the Application, then runs the
 * members injector, which is what sets its advert store before the caller uses it. Without that
 * step both of its methods would throw NullPointerException.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AllAdvertLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class AllAdvertLocalSource_Factory implements Factory<AllAdvertLocalSource> {
  private final MembersInjector<AllAdvertLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AllAdvertLocalSource_Factory(
      MembersInjector<AllAdvertLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllAdvertLocalSource get() {
    // injectMembers returns the instance it receives, which is the object built on this line.
    return MembersInjectors.injectMembers(
        membersInjector, new AllAdvertLocalSource(applicationProvider.get()));
  }

  public static Factory<AllAdvertLocalSource> create(
      MembersInjector<AllAdvertLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new AllAdvertLocalSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Builds StateLocalSources on demand: get asks the provider for the Application, constructs a new
 * source around it, then has MembersInjectors.injectMembers apply the stored injector and return
 * that same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new StateLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class StateLocalSourceFactory implements Factory<StateLocalSource> {
  private final MembersInjector<StateLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public StateLocalSourceFactory(
      MembersInjector<StateLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Only checked with Java assertions on; otherwise the stored null makes get throw later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StateLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StateLocalSource(applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor, making a separate factory per call.
   */
  public static Factory<StateLocalSource> create(
      MembersInjector<StateLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new StateLocalSourceFactory(membersInjector, applicationProvider);
  }
}

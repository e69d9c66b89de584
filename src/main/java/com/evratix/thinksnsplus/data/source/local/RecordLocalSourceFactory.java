/*
 * Holds no instance between calls, so every get() gives a separate RecordLocalSource; create()
 * wraps both dependencies and returns the factory as a Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RecordLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class RecordLocalSourceFactory implements Factory<RecordLocalSource> {
  private final MembersInjector<RecordLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RecordLocalSourceFactory(
      MembersInjector<RecordLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null shows up later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordLocalSource get() {
    // The Application is asked for on each call; injectMembers runs the injector on the new object
    // and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new RecordLocalSource(applicationProvider.get()));
  }

  public static Factory<RecordLocalSource> create(
      MembersInjector<RecordLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new RecordLocalSourceFactory(membersInjector, applicationProvider);
  }
}

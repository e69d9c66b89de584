/*
 * Keeps no object between calls, so each get() yields a separate RecordSource; create() is the
 * static way in and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RecordSource on every get(), from the Application, then runs its members injector.
 */
public final class RecordSource_Factory implements Factory<RecordSource> {
  private final MembersInjector<RecordSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RecordSource_Factory(
      MembersInjector<RecordSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only with assertions enabled; a null otherwise fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordSource get() {
    // Builds with a freshly provided Application, then injectMembers fills further members and
    // returns the same object.
    return MembersInjectors.injectMembers(
        membersInjector, new RecordSource(applicationProvider.get()));
  }

  public static Factory<RecordSource> create(
      MembersInjector<RecordSource> membersInjector, Provider<Application> applicationProvider) {
    return new RecordSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Holds nothing between calls, so every get() gives a separate RecordStore; create() builds the
 * factory and returns it typed as the Factory interface.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RecordStore on every get(), from the Application, then runs its members injector.
 */
public final class RecordStoreFactory implements Factory<RecordStore> {
  private final MembersInjector<RecordStore> membersInjector;

  private final Provider<Application> applicationProvider;

  public RecordStoreFactory(
      MembersInjector<RecordStore> membersInjector, Provider<Application> applicationProvider) {
    // Runs only when assertions are enabled; otherwise a null dependency fails later, inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordStore get() {
    // Construction first, injection second; injectMembers returns the very object it was handed.
    return MembersInjectors.injectMembers(
        membersInjector, new RecordStore(applicationProvider.get()));
  }

  public static Factory<RecordStore> create(
      MembersInjector<RecordStore> membersInjector, Provider<Application> applicationProvider) {
    return new RecordStoreFactory(membersInjector, applicationProvider);
  }
}

/*
 * Lets Dagger obtain TransferCacheSource objects. create() returns a factory holding the members
 * injector and Application provider. Each get() fetches the Application, constructs a
 * TransferCacheSource around it and runs the members injector on that object before handing it
 * back.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TransferCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class TransferCacheSourceFactory implements Factory<TransferCacheSource> {
  private final MembersInjector<TransferCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TransferCacheSourceFactory(
      MembersInjector<TransferCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TransferCacheSource get() {
    // The instance is built before injection because injectMembers works on an existing object.
    // Nothing is reused, so each call yields a separate source.
    return MembersInjectors.injectMembers(
        membersInjector, new TransferCacheSource(applicationProvider.get()));
  }

  public static Factory<TransferCacheSource> create(
      MembersInjector<TransferCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new TransferCacheSourceFactory(membersInjector, applicationProvider);
  }
}

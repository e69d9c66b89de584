/*
 * Dagger factory for DigLocalSource: create() wraps the members injector and Application provider,
 * and each get() takes a fresh Application from the provider, runs the constructor, then injects
 * members into that instance and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DigLocalSource under the name that FindSomeOneNearbyListComponent, SearchContactComponentImpl use: builds a new DigLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DigLocalSourceFactory implements Factory<DigLocalSource> {
  private final MembersInjector<DigLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DigLocalSourceFactory(
      MembersInjector<DigLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled these checks do nothing, and a null shows up as a
    // NullPointerException on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigLocalSource get() {
    // No caching: each call gives a separate DigLocalSource.
    return MembersInjectors.injectMembers(
        membersInjector, new DigLocalSource(applicationProvider.get()));
  }

  public static Factory<DigLocalSource> create(
      MembersInjector<DigLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DigLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies LocalRepository objects. create() forwards to the constructor, which stores the members
 * injector and the Application provider. Each get() constructs a repository from the Application
 * the provider returns, then hands back the result of MembersInjectors.injectMembers on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalRepository on every get(), from the Application, then runs its members
 * injector.
 */
public final class LocalRepositoryFactory implements Factory<LocalRepository> {
  private final MembersInjector<LocalRepository> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalRepositoryFactory(
      MembersInjector<LocalRepository> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled nothing is checked here, so a null is stored and the fault appears
    // only when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalRepository(applicationProvider.get()));
  }

  public static Factory<LocalRepository> create(
      MembersInjector<LocalRepository> membersInjector, Provider<Application> applicationProvider) {
    return new LocalRepositoryFactory(membersInjector, applicationProvider);
  }
}

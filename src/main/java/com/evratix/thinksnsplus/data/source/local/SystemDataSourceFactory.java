/*
 * For each get, takes the Application from the provider, builds a new SystemDataSource, and has
 * MembersInjectors.injectMembers run the stored injector on it before returning the same object;
 * nothing is reused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SystemDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SystemDataSourceFactory implements Factory<SystemDataSource> {
  private final MembersInjector<SystemDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SystemDataSourceFactory(
      MembersInjector<SystemDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Null arguments are rejected here only when assertions are on; otherwise get fails later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SystemDataSource(applicationProvider.get()));
  }

  /**
   * Makes a new factory on every call.
   */
  public static Factory<SystemDataSource> create(
      MembersInjector<SystemDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new SystemDataSourceFactory(membersInjector, applicationProvider);
  }
}

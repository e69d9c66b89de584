/*
 * Supplies LocalDataSource objects to the graph. The constructor, or create() which just calls it,
 * records a members injector and an Application provider. get() then builds a source around a
 * newly provided Application and returns it through MembersInjectors.injectMembers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class LocalDataSourceFactory implements Factory<LocalDataSource> {
  private final MembersInjector<LocalDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalDataSourceFactory(
      MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts act only when assertions are enabled; otherwise a null argument is kept and
    // causes trouble only at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalDataSource(applicationProvider.get()));
  }

  public static Factory<LocalDataSource> create(
      MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalDataSourceFactory(membersInjector, applicationProvider);
  }
}

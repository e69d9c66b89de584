/*
 * Keeps no instance, so each get() gives a separate SearchDataSource; create() builds the factory
 * and returns it typed as the Factory interface.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SearchDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SearchDataSourceFactory implements Factory<SearchDataSource> {
  private final MembersInjector<SearchDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SearchDataSourceFactory(
      MembersInjector<SearchDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; a null otherwise surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchDataSource get() {
    // The Application is fetched on each call; injectMembers runs the injector on the new object
    // and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchDataSource(applicationProvider.get()));
  }

  public static Factory<SearchDataSource> create(
      MembersInjector<SearchDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new SearchDataSourceFactory(membersInjector, applicationProvider);
  }
}

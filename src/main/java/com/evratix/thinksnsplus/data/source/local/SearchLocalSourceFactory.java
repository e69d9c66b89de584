/*
 * Holds no instance between calls, so every get() gives a separate SearchLocalSource; create() is
 * the static entry point and returns the factory as a Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SearchLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SearchLocalSourceFactory implements Factory<SearchLocalSource> {
  private final MembersInjector<SearchLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SearchLocalSourceFactory(
      MembersInjector<SearchLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; otherwise a null dependency fails later, when get()
    // uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchLocalSource get() {
    // Builds with a freshly provided Application, then injectMembers fills further members and
    // returns the object it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchLocalSource(applicationProvider.get()));
  }

  public static Factory<SearchLocalSource> create(
      MembersInjector<SearchLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new SearchLocalSourceFactory(membersInjector, applicationProvider);
  }
}

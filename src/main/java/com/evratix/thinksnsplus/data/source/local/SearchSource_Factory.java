/*
 * Dagger builds SearchSources through this class: get asks the provider for the Application,
 * constructs a new SearchSource with it, and hands it to MembersInjectors.injectMembers, which
 * runs the stored injector on it and returns that same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SearchSource on every get(), from the Application, then runs its members injector.
 */
public final class SearchSource_Factory implements Factory<SearchSource> {
  private final MembersInjector<SearchSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SearchSource_Factory(
      MembersInjector<SearchSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts only run when Java assertions are enabled; with them off, a null is stored and
    // fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor; every call makes a separate factory.
   */
  public static Factory<SearchSource> create(
      MembersInjector<SearchSource> membersInjector, Provider<Application> applicationProvider) {
    return new SearchSource_Factory(membersInjector, applicationProvider);
  }
}

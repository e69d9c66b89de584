/*
 * Dagger factory for DiggLocalSource: create() keeps the members injector and Application
 * provider, and get() calls the provider, constructs a new DiggLocalSource, and passes it through
 * the injector, which returns the same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DiggLocalSource under the name that DaggerIntegrationRechargeComponent uses: builds a new DiggLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DiggLocalSourceFactory implements Factory<DiggLocalSource> {
  private final MembersInjector<DiggLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DiggLocalSourceFactory(
      MembersInjector<DiggLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks apply only when assertions are on; with them off, nulls are stored and fail
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiggLocalSource get() {
    // No instance is kept between calls, so each get() returns a new source.
    return MembersInjectors.injectMembers(
        membersInjector, new DiggLocalSource(applicationProvider.get()));
  }

  public static Factory<DiggLocalSource> create(
      MembersInjector<DiggLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DiggLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * For each get, fetches the Application once, constructs a new SettingsSource with it, then uses
 * MembersInjectors.injectMembers to run the stored injector on that object and return it; no
 * instance is reused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SettingsSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SettingsSourceFactory implements Factory<SettingsSource> {
  private final MembersInjector<SettingsSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SettingsSourceFactory(
      MembersInjector<SettingsSource> membersInjector, Provider<Application> applicationProvider) {
    // Catches a null only with assertions enabled; otherwise the null stays in the field and get
    // fails.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SettingsSource(applicationProvider.get()));
  }

  /**
   * Gives a new factory per call, with nothing shared between factories.
   */
  public static Factory<SettingsSource> create(
      MembersInjector<SettingsSource> membersInjector, Provider<Application> applicationProvider) {
    return new SettingsSourceFactory(membersInjector, applicationProvider);
  }
}

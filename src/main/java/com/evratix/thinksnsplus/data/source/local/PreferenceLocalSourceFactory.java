/*
 * Keeps no instance between calls, so two get() calls yield two separate objects; create() is the
 * static entry point and returns the object typed as a Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new PreferenceLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class PreferenceLocalSourceFactory implements Factory<PreferenceLocalSource> {
  private final MembersInjector<PreferenceLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public PreferenceLocalSourceFactory(
      MembersInjector<PreferenceLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null argument surfaces later, when
    // get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceLocalSource get() {
    // The provider is asked on every call, not once; injectMembers hands back the very object it
    // was given, after the injector has run on it.
    return MembersInjectors.injectMembers(
        membersInjector, new PreferenceLocalSource(applicationProvider.get()));
  }

  public static Factory<PreferenceLocalSource> create(
      MembersInjector<PreferenceLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new PreferenceLocalSourceFactory(membersInjector, applicationProvider);
  }
}

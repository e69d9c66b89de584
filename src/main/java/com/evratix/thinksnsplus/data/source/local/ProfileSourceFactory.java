/*
 * Holds no object between calls, so every get() gives a separate ProfileSource; create() wraps the
 * two dependencies and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ProfileSource on every get(), from the Application, then runs its members injector.
 */
public final class ProfileSourceFactory implements Factory<ProfileSource> {
  private final MembersInjector<ProfileSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ProfileSourceFactory(
      MembersInjector<ProfileSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null dependency shows up later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileSource get() {
    // Construction comes first, then injectMembers runs the injector on that same object and
    // returns it.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileSource(applicationProvider.get()));
  }

  public static Factory<ProfileSource> create(
      MembersInjector<ProfileSource> membersInjector, Provider<Application> applicationProvider) {
    return new ProfileSourceFactory(membersInjector, applicationProvider);
  }
}

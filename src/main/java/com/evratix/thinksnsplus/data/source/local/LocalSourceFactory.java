/*
 * Supplies LocalSource objects. create() and the constructor only save a members injector and an
 * Application provider. Each get() builds the source from the provided Application and returns
 * what MembersInjectors.injectMembers gives back for it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalSource on every get(), from the Application, then runs its members injector.
 */
public final class LocalSourceFactory implements Factory<LocalSource> {
  private final MembersInjector<LocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalSourceFactory(
      MembersInjector<LocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts are active only with assertions enabled; otherwise a null is kept and fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalSource(applicationProvider.get()));
  }

  public static Factory<LocalSource> create(
      MembersInjector<LocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger Factory for MusicLocalSource that stores only its two inputs and no product, so every
 * get() makes a distinct object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MusicLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MusicLocalSource_Factory implements Factory<MusicLocalSource> {
  /**
   * Run on each new object after construction, so injected members are unset inside the
   * constructor.
   */
  private final MembersInjector<MusicLocalSource> membersInjector;

  /**
   * Read on every get() rather than once.
   */
  private final Provider<Application> applicationProvider;

  public MusicLocalSource_Factory(
      MembersInjector<MusicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Only checked with assertions on; otherwise a null surfaces at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MusicLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MusicLocalSource(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<MusicLocalSource> create(
      MembersInjector<MusicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new MusicLocalSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies LikeSource objects. create() and the constructor store a members injector and an
 * Application provider. get() builds the source from a provided Application, then returns what
 * MembersInjectors.injectMembers gives back for it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LikeSource on every get(), from the Application, then runs its members injector.
 */
public final class LikeSource_Factory implements Factory<LikeSource> {
  private final MembersInjector<LikeSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LikeSource_Factory(
      MembersInjector<LikeSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts act only with assertions enabled; otherwise a null is stored here and the failure
    // surfaces once get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LikeSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LikeSource(applicationProvider.get()));
  }

  public static Factory<LikeSource> create(
      MembersInjector<LikeSource> membersInjector, Provider<Application> applicationProvider) {
    return new LikeSource_Factory(membersInjector, applicationProvider);
  }
}

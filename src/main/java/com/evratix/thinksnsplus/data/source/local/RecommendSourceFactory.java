/*
 * Caches no object, so each get() yields a separate RecommendSource; create() builds the factory
 * and returns it typed as the Factory interface.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RecommendSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class RecommendSourceFactory implements Factory<RecommendSource> {
  private final MembersInjector<RecommendSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RecommendSourceFactory(
      MembersInjector<RecommendSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts only run with assertions enabled; without them a null fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecommendSource get() {
    // Construction precedes injection; injectMembers fills the remaining members and returns the
    // object it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendSource(applicationProvider.get()));
  }

  public static Factory<RecommendSource> create(
      MembersInjector<RecommendSource> membersInjector, Provider<Application> applicationProvider) {
    return new RecommendSourceFactory(membersInjector, applicationProvider);
  }
}

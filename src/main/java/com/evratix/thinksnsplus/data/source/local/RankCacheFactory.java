/*
 * Keeps no object between calls, so each get() produces a separate RankCache; create() is the
 * static way to build the factory and returns it as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RankCache on every get(), from the Application, then runs its members injector.
 */
public final class RankCacheFactory implements Factory<RankCache> {
  private final MembersInjector<RankCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public RankCacheFactory(
      MembersInjector<RankCache> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; a null otherwise fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RankCache get() {
    // Builds first with a freshly provided Application, then injectMembers fills further members
    // and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new RankCache(applicationProvider.get()));
  }

  public static Factory<RankCache> create(
      MembersInjector<RankCache> membersInjector, Provider<Application> applicationProvider) {
    return new RankCacheFactory(membersInjector, applicationProvider);
  }
}

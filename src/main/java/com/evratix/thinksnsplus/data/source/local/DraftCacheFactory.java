/*
 * Dagger factory for DraftCache: create() stores the members injector and Application provider,
 * and every get() asks for the Application, constructs a new DraftCache, then injects members into
 * it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DraftCache under the name that CompleteAccountComponentImpl, EditUserTagComponentImpl use: builds a new DraftCache on every get(), from the Application, then runs its members injector.
 */
public final class DraftCacheFactory implements Factory<DraftCache> {
  private final MembersInjector<DraftCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public DraftCacheFactory(
      MembersInjector<DraftCache> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled these checks are skipped, and a null shows up inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DraftCache get() {
    // Nothing is cached, so separate calls give separate DraftCache objects.
    return MembersInjectors.injectMembers(
        membersInjector, new DraftCache(applicationProvider.get()));
  }

  public static Factory<DraftCache> create(
      MembersInjector<DraftCache> membersInjector, Provider<Application> applicationProvider) {
    return new DraftCacheFactory(membersInjector, applicationProvider);
  }
}

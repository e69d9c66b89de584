/*
 * Factory for FeedCache. A members injector and an Application provider are captured at
 * construction, and get() always takes the same path: fetch the Application, construct a
 * FeedCache, inject its members, return it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FeedCache under the name that DaggerChooseMaskComponent, CompleteAccountComponentImpl, EditUserTagComponentImpl use: builds a new FeedCache on every get(), from the Application, then runs its members injector.
 */
public final class FeedCacheFactory implements Factory<FeedCache> {
  private final MembersInjector<FeedCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public FeedCacheFactory(
      MembersInjector<FeedCache> membersInjector, Provider<Application> applicationProvider) {
    // With assertions off, null arguments pass here unnoticed and fail later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedCache get() {
    // Each call yields a distinct FeedCache, and the factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedCache(applicationProvider.get()));
  }

  public static Factory<FeedCache> create(
      MembersInjector<FeedCache> membersInjector, Provider<Application> applicationProvider) {
    return new FeedCacheFactory(membersInjector, applicationProvider);
  }
}

/*
 * Hands out TopicCache objects to Dagger components. create() builds the factory from its two
 * inputs. Every get() pulls the Application, constructs a TopicCache, runs the members injector on
 * it and returns that same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TopicCache on every get(), from the Application, then runs its members injector.
 */
public final class TopicCacheFactory implements Factory<TopicCache> {
  private final MembersInjector<TopicCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public TopicCacheFactory(
      MembersInjector<TopicCache> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when Java assertions are enabled, so callers must pass non-null arguments
    // themselves.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopicCache(applicationProvider.get()));
  }

  public static Factory<TopicCache> create(
      MembersInjector<TopicCache> membersInjector, Provider<Application> applicationProvider) {
    return new TopicCacheFactory(membersInjector, applicationProvider);
  }
}

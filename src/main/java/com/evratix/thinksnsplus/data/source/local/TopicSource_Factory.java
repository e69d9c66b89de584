/*
 * Creates TopicSource objects for Dagger, and TopicSourceFactory hands its callers to it. The
 * factory keeps the injector and Application provider it was made with. get() combines them: it
 * fetches the Application, builds the TopicSource and injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TopicSource on every get(), from the Application, then runs its members injector.
 */
public final class TopicSource_Factory implements Factory<TopicSource> {
  private final MembersInjector<TopicSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TopicSource_Factory(
      MembersInjector<TopicSource> membersInjector, Provider<Application> applicationProvider) {
    // Null checks here take effect only when assertions are enabled; callers must supply both
    // arguments.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopicSource(applicationProvider.get()));
  }

  public static Factory<TopicSource> create(
      MembersInjector<TopicSource> membersInjector, Provider<Application> applicationProvider) {
    return new TopicSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Lets Dagger build TopicDataSource objects. create() captures the members injector and
 * Application provider. Each get() asks the provider for the Application, passes it to the
 * TopicDataSource constructor and runs the injector on the result.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TopicDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class TopicDataSourceFactory implements Factory<TopicDataSource> {
  private final MembersInjector<TopicDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TopicDataSourceFactory(
      MembersInjector<TopicDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicDataSource get() {
    // injectMembers returns the object it was given, so the caller receives the instance just
    // built and injected.
    return MembersInjectors.injectMembers(
        membersInjector, new TopicDataSource(applicationProvider.get()));
  }

  public static Factory<TopicDataSource> create(
      MembersInjector<TopicDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new TopicDataSourceFactory(membersInjector, applicationProvider);
  }
}

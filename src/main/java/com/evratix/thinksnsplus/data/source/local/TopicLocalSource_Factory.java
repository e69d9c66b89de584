/*
 * Builds TopicLocalSource objects on request from Dagger. create() stores the members injector and
 * Application provider. Every get() reads the Application, constructs the source and runs the
 * injector on it. TopicLocalSourceFactory delegates here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TopicLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class TopicLocalSource_Factory implements Factory<TopicLocalSource> {
  private final MembersInjector<TopicLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TopicLocalSource_Factory(
      MembersInjector<TopicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicLocalSource get() {
    // The provider is asked afresh on each call, so each TopicLocalSource holds whatever
    // Application the provider gives at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new TopicLocalSource(applicationProvider.get()));
  }

  public static Factory<TopicLocalSource> create(
      MembersInjector<TopicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new TopicLocalSource_Factory(membersInjector, applicationProvider);
  }
}

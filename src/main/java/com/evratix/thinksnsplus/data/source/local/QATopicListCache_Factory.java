/*
 * Holds no cache instance, so each get() gives a separate QATopicListCache with its own DAO
 * reference; create() wraps the dependencies and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new QATopicListCache on every get(), from the Application, then runs its members
 * injector.
 */
public final class QATopicListCache_Factory implements Factory<QATopicListCache> {
  private final MembersInjector<QATopicListCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public QATopicListCache_Factory(
      MembersInjector<QATopicListCache> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; otherwise a null surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QATopicListCache get() {
    // The provider is asked per call; injectMembers runs the injector on the freshly built object
    // and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new QATopicListCache(applicationProvider.get()));
  }

  public static Factory<QATopicListCache> create(
      MembersInjector<QATopicListCache> membersInjector, Provider<Application> applicationProvider) {
    return new QATopicListCache_Factory(membersInjector, applicationProvider);
  }
}

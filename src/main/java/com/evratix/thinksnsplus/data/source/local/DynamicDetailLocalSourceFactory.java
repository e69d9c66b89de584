/*
 * Dagger factory for DynamicDetailLocalSource: the members injector and Application provider are
 * fixed when create() runs. Each get() takes the Application, builds a new source and injects its
 * members, returning that same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicDetailLocalSource under the name that SearchContactComponentImpl uses: builds a new DynamicDetailLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicDetailLocalSourceFactory implements Factory<DynamicDetailLocalSource> {
  private final MembersInjector<DynamicDetailLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicDetailLocalSourceFactory(
      MembersInjector<DynamicDetailLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; with them off, a null input fails as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailLocalSource get() {
    // Injected fields are still unset while the constructor runs, and each call yields a new
    // object with no caching.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicDetailLocalSource(applicationProvider.get()));
  }

  /**
   * Static entry point used by component code; it does the same as the constructor.
   */
  public static Factory<DynamicDetailLocalSource> create(
      MembersInjector<DynamicDetailLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicDetailLocalSourceFactory(membersInjector, applicationProvider);
  }
}

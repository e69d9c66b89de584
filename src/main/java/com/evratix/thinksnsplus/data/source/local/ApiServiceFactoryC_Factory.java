/*
 * Holds an injector and an Application provider and creates a separate ApiServiceFactoryC per
 * get(). No instance is retained, so callers needing one shared object must scope it elsewhere.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryC under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryC on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryC_Factory implements Factory<ApiServiceFactoryC> {
  private final MembersInjector<ApiServiceFactoryC> membersInjector;

  /**
   * Queried on each get(), not once at construction, so the Application is resolved lazily at
   * build time.
   */
  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryC_Factory(
      MembersInjector<ApiServiceFactoryC> membersInjector, Provider<Application> applicationProvider) {
    // Active only when assertions are enabled; if they are not, a null shows up later as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryC get() {
    // Injection follows construction, since injectMembers needs an existing instance; the same
    // instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryC(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryC> create(
      MembersInjector<ApiServiceFactoryC> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryC_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Stateless apart from its two collaborators. Every get() fetches the Application anew and builds
 * a separate ApiServiceFactoryBH, so two calls never return the same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBH under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryBH on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryBH_Factory implements Factory<ApiServiceFactoryBH> {
  /**
   * Runs after the constructor to populate whatever the injected type declares for field or method
   * injection.
   */
  private final MembersInjector<ApiServiceFactoryBH> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryBH_Factory(
      MembersInjector<ApiServiceFactoryBH> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only with assertions enabled; without them a null argument is stored and surfaces
    // as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryBH get() {
    // Construct first, then inject: the injector needs an existing instance, and injectMembers
    // hands that same instance back.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryBH(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryBH> create(
      MembersInjector<ApiServiceFactoryBH> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryBH_Factory(membersInjector, applicationProvider);
  }
}

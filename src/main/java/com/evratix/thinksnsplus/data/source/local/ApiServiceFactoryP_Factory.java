/*
 * Builds a separate ApiServiceFactoryP per get(), asking the Application provider each time.
 * Nothing is memoised, so two calls never share an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryP under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryP on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryP_Factory implements Factory<ApiServiceFactoryP> {
  private final MembersInjector<ApiServiceFactoryP> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryP_Factory(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; without them a null argument leads to a
    // NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryP get() {
    // The injector needs an instance to work on, so the constructor runs first; injectMembers
    // returns the instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryP(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryP> create(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryP_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger Factory for ApiServiceFactoryP: each get() pulls the Application from its provider,
 * constructs a new instance with it and member-injects it. Nothing is cached, so each call returns
 * a different object.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryP under the name that DaggerDynamicComponent uses: builds a new ApiServiceFactoryP on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryQ implements Factory<ApiServiceFactoryP> {
  private final MembersInjector<ApiServiceFactoryP> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryQ(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; otherwise a null slips through to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryP get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryP(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryP> create(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    // Returns a new factory per call; the factories hold no shared state.
    return new ApiServiceFactoryQ(membersInjector, applicationProvider);
  }
}

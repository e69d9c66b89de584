/*
 * Produces ApiServiceFactoryT for Dagger: get() fetches the Application, builds a new object from
 * it and lets the members injector complete it before returning. Each call gives a distinct
 * instance.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryT under the name that DaggerDynamicComponent uses: builds a new ApiServiceFactoryT on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryU implements Factory<ApiServiceFactoryT> {
  private final MembersInjector<ApiServiceFactoryT> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryU(
      MembersInjector<ApiServiceFactoryT> membersInjector, Provider<Application> applicationProvider) {
    // Null is rejected here only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryT get() {
    // Construction precedes injection, so fields set by the members injector are not yet present
    // inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryT(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryT> create(
      MembersInjector<ApiServiceFactoryT> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryU(membersInjector, applicationProvider);
  }
}

/*
 * Factory yielding ApiServiceFactoryBB: get() fetches the Application, builds a new object from it
 * and passes it to the members injector, which fills its injected fields and returns it. Repeated
 * calls give distinct instances.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBB under the name that DaggerDynamicComponent uses: builds a new ApiServiceFactoryBB on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryBC implements Factory<ApiServiceFactoryBB> {
  private final MembersInjector<ApiServiceFactoryBB> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryBC(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    // Assertions are disabled by default at run time, so these lines normally let null through and
    // it fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryBB get() {
    // The constructor runs before member injection, so the new object cannot use injected fields
    // while it is being built.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryBB(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryBB> create(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryBC(membersInjector, applicationProvider);
  }
}

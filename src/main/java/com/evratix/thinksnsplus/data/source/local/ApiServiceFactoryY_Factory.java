/*
 * Returns a new ApiServiceFactoryY from every get(), resolving the Application from the provider
 * each time. Because nothing is kept, two calls never share an object unless an outer scope wraps
 * this factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryY under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryY on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryY_Factory implements Factory<ApiServiceFactoryY> {
  private final MembersInjector<ApiServiceFactoryY> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryY_Factory(
      MembersInjector<ApiServiceFactoryY> membersInjector, Provider<Application> applicationProvider) {
    // These asserts only fire with assertions enabled; otherwise a null leads to a
    // NullPointerException on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryY get() {
    // The constructor runs before injection because injectMembers fills an existing object; the
    // injected instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryY(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryY> create(
      MembersInjector<ApiServiceFactoryY> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryY_Factory(membersInjector, applicationProvider);
  }
}

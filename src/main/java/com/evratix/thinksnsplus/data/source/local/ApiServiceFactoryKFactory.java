/*
 * Keeps an injector and an Application provider and returns a newly built ApiServiceFactoryK from
 * each get(). No instance is cached between calls, so identity differs every time.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryK under the name that RewardComponentImpl uses: builds a new ApiServiceFactoryK on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryKFactory implements Factory<ApiServiceFactoryK> {
  private final MembersInjector<ApiServiceFactoryK> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryKFactory(
      MembersInjector<ApiServiceFactoryK> membersInjector, Provider<Application> applicationProvider) {
    // Only checked with assertions on; otherwise a null is kept and fails with a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryK get() {
    // The object must be built before injectMembers can fill it; the injected instance is what
    // gets returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryK(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryK> create(
      MembersInjector<ApiServiceFactoryK> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryKFactory(membersInjector, applicationProvider);
  }
}

/*
 * Produces a brand-new ApiServiceFactoryBN on every get(), asking the Application provider each
 * time. Nothing is memoised, so any single-instance behaviour has to be added by a wrapping
 * provider.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBN under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryBN on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryBN_Factory implements Factory<ApiServiceFactoryBN> {
  private final MembersInjector<ApiServiceFactoryBN> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryBN_Factory(
      MembersInjector<ApiServiceFactoryBN> membersInjector, Provider<Application> applicationProvider) {
    // Only active with assertions enabled; otherwise null is accepted here and fails with a
    // NullPointerException when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryBN get() {
    // The instance is built before injection because injectMembers needs an object to fill; it
    // returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryBN(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryBN> create(
      MembersInjector<ApiServiceFactoryBN> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryBN_Factory(membersInjector, applicationProvider);
  }
}

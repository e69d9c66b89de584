/*
 * Keeps a members injector and an Application provider and caches nothing. Each get() asks the
 * provider again and returns a distinct ApiServiceFactoryBB, so any sharing or scoping must come
 * from whatever wraps this factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBB under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryBB on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryBB_Factory implements Factory<ApiServiceFactoryBB> {
  private final MembersInjector<ApiServiceFactoryBB> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryBB_Factory(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null injector or
    // provider passes here and fails later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryBB get() {
    // The object must exist before injectMembers can fill its injected fields and methods, so
    // construction comes first; the same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryBB(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryBB> create(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryBB_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Each get() resolves the Application again and returns a distinct ApiServiceFactoryN. The factory
 * itself keeps no built object, so sharing one instance depends on an outer scope.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryN under the name that DaggerCircleRankListPresenterComponent uses: builds a new ApiServiceFactoryN on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryN_Factory implements Factory<ApiServiceFactoryN> {
  private final MembersInjector<ApiServiceFactoryN> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryN_Factory(
      MembersInjector<ApiServiceFactoryN> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; otherwise a null surfaces as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryN get() {
    // Construction precedes injection because the injector works on an existing object; that same
    // object is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryN(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryN> create(
      MembersInjector<ApiServiceFactoryN> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryN_Factory(membersInjector, applicationProvider);
  }
}

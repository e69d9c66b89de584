/*
 * Factory producing ApiServiceFactory objects for Dagger: each get() takes the Application from
 * its provider, constructs a new instance and runs the members injector on it. Nothing is
 * remembered between calls.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactory under the name that DaggerDynamicComponent uses: builds a new ApiServiceFactory on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryA implements Factory<ApiServiceFactory> {
  private final MembersInjector<ApiServiceFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryA(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    // Null arguments are caught here only when assertions are on; otherwise get() is where they
    // fail.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactory get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactory(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactory> create(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    // ApiServiceFactoryCreator forwards here, so both names give this same factory type.
    return new ApiServiceFactoryA(membersInjector, applicationProvider);
  }
}

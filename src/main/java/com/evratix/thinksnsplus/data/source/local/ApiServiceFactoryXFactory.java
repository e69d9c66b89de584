/*
 * Unlike ApiServiceFactoryX.create, which yields AdSource factories, this one builds the subclass.
 * Every get() asks the provider for the Application and returns a separate ApiServiceFactoryX;
 * nothing is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryX under the name that TownsManListComponentImpl uses: builds a new ApiServiceFactoryX on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryXFactory implements Factory<ApiServiceFactoryX> {
  private final MembersInjector<ApiServiceFactoryX> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryXFactory(
      MembersInjector<ApiServiceFactoryX> membersInjector, Provider<Application> applicationProvider) {
    // Active only with assertions enabled; otherwise a null reaches get() and fails there with a
    // NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryX get() {
    // Injection needs an existing instance, so the constructor runs first; injectMembers then
    // returns that instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryX(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryX> create(
      MembersInjector<ApiServiceFactoryX> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryXFactory(membersInjector, applicationProvider);
  }
}

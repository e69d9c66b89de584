/*
 * The shared target of the ApiServiceFactoryCreator, ApiServiceFactoryFactory and
 * ApiServiceFactoryProvider aliases. No built instance is kept, so every get() yields a different
 * object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ApiServiceFactory on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactory_Factory implements Factory<ApiServiceFactory> {
  private final MembersInjector<ApiServiceFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactory_Factory(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null is caught only when get()
    // dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactory get() {
    // The object is constructed before injection because injectMembers needs an instance to fill;
    // that instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactory(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactory> create(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactory_Factory(membersInjector, applicationProvider);
  }
}

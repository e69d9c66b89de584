/*
 * A Factory that yields ApiServiceFactoryN: get() builds one from the provided Application and
 * then member-injects it. Every call creates a new object.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryN under the name that DaggerDynamicComponent uses: builds a new ApiServiceFactoryN on every get(), from the Application, then runs its members injector.
 */
public final class ApiModule implements Factory<ApiServiceFactoryN> {
  private final MembersInjector<ApiServiceFactoryN> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiModule(
      MembersInjector<ApiServiceFactoryN> membersInjector, Provider<Application> applicationProvider) {
    // The asserts guard only when assertions are enabled; otherwise nulls are stored and break
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryN get() {
    // The Application is fetched on every call, so the provider is consulted each time rather than
    // once in the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryN(applicationProvider.get()));
  }

  public static Factory<ApiServiceFactoryN> create(
      MembersInjector<ApiServiceFactoryN> membersInjector, Provider<Application> applicationProvider) {
    return new ApiModule(membersInjector, applicationProvider);
  }
}

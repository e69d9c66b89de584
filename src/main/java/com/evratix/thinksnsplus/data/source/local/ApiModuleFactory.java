/*
 * Dagger factory. Each get() takes the Application from its provider, constructs an ApiModule,
 * lets the members injector fill its fields and returns it. create() only calls the constructor,
 * and no instance is reused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiModule under the name that DaggerDynamicViewSettingComponent, BillComponentImpl use: builds a new ApiModule on every get(), from the Application, then runs its members injector.
 */
public final class ApiModuleFactory implements Factory<ApiModule> {
  private final MembersInjector<ApiModule> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiModuleFactory(
      MembersInjector<ApiModule> membersInjector, Provider<Application> applicationProvider) {
    // These checks are Java asserts, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiModule get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ApiModule(applicationProvider.get()));
  }

  public static Factory<ApiModule> create(
      MembersInjector<ApiModule> membersInjector, Provider<Application> applicationProvider) {
    return new ApiModuleFactory(membersInjector, applicationProvider);
  }
}

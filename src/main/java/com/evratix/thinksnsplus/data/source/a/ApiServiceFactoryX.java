/*
 * Factory for AdSource: get() takes the Application from its provider, constructs a new AdSource
 * and runs the members injector on it before returning. No instance is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AdSource under the name that DaggerDynamicComponent uses: builds a new AdSource on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryX implements Factory<AdSource> {
  private final MembersInjector<AdSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryX(
      MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are on; otherwise nulls surface at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AdSource(applicationProvider.get()));
  }

  public static Factory<AdSource> create(
      MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
    // AdSourceFactory forwards here, so both names give this same factory type.
    return new ApiServiceFactoryX(membersInjector, applicationProvider);
  }
}

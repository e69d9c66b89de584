/*
 * Dagger factory. Each get() pulls the Application from its provider, constructs an AdSource and
 * runs the members injector on it before returning it. No instance is reused, and a null provider
 * surfaces at get() when assertions are off.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AdSource on every get(), from the Application, then runs its members injector.
 */
public final class AdSource_Factory implements Factory<AdSource> {
  private final MembersInjector<AdSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AdSource_Factory(
      MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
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
    return new AdSource_Factory(membersInjector, applicationProvider);
  }
}

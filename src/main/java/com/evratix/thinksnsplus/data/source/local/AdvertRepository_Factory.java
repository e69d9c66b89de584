/*
 * Dagger factory. Each get() constructs an AdvertRepository from the Application provider and then
 * runs the members injector, which is what sets its advert store. Calling the repository before
 * that step would throw NullPointerException.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AdvertRepository on every get(), from the Application, then runs its members injector.
 */
public final class AdvertRepository_Factory implements Factory<AdvertRepository> {
  private final MembersInjector<AdvertRepository> membersInjector;

  private final Provider<Application> applicationProvider;

  public AdvertRepository_Factory(
      MembersInjector<AdvertRepository> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertRepository get() {
    // Construction comes before injection, so the advert store field is null inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new AdvertRepository(applicationProvider.get()));
  }

  public static Factory<AdvertRepository> create(
      MembersInjector<AdvertRepository> membersInjector, Provider<Application> applicationProvider) {
    return new AdvertRepository_Factory(membersInjector, applicationProvider);
  }
}

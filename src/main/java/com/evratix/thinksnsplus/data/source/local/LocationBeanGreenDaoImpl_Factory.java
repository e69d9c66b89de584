/*
 * Supplies LocationBeanGreenDaoImpl objects. create() is a static path to the constructor, which
 * stores a members injector and an Application provider. Each get() builds the source from the
 * Application the provider returns and hands back the result of MembersInjectors.injectMembers on
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocationBeanGreenDaoImpl on every get(), from the Application, then runs its
 * members injector.
 */
public final class LocationBeanGreenDaoImpl_Factory implements Factory<LocationBeanGreenDaoImpl> {
  private final MembersInjector<LocationBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocationBeanGreenDaoImpl_Factory(
      MembersInjector<LocationBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Asserts only check when assertions are enabled; otherwise a null is accepted and surfaces at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationBeanGreenDaoImpl get() {
    // The provider is asked on every call, so each source gets whatever Application it returns
    // then.
    return MembersInjectors.injectMembers(
        membersInjector, new LocationBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<LocationBeanGreenDaoImpl> create(
      MembersInjector<LocationBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new LocationBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

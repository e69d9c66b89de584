/*
 * Dagger Factory for NearbyBeanGreenDaoImpl that keeps no instance, so each consumer gets its own.
 * Construction always comes before member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NearbyBeanGreenDaoImpl on every get(), from the Application, then runs its members
 * injector.
 */
public final class NearbyBeanGreenDaoImpl_Factory implements Factory<NearbyBeanGreenDaoImpl> {
  /**
   * Applied after the constructor, so the members it injects are not available inside the
   * constructor.
   */
  private final MembersInjector<NearbyBeanGreenDaoImpl> membersInjector;

  /**
   * Queried on each get(); nothing is cached.
   */
  private final Provider<Application> applicationProvider;

  public NearbyBeanGreenDaoImpl_Factory(
      MembersInjector<NearbyBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Assertions only: with them disabled, a null is stored and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NearbyBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NearbyBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<NearbyBeanGreenDaoImpl> create(
      MembersInjector<NearbyBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new NearbyBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

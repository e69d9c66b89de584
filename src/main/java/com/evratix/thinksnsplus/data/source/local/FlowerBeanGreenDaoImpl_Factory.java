/*
 * Creates FlowerBeanGreenDaoImpl objects on request. create() stores a members injector and an
 * Application provider, and get() always fetches the Application, constructs the object, lets the
 * injector finish it, and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FlowerBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new FlowerBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class FlowerBeanGreenDaoImpl_Factory implements Factory<FlowerBeanGreenDaoImpl> {
  /**
   * Runs after construction on each new instance, so injected members are in place before the
   * caller gets it.
   */
  private final MembersInjector<FlowerBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public FlowerBeanGreenDaoImpl_Factory(
      MembersInjector<FlowerBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // These assertions only run when the JVM enables them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlowerBeanGreenDaoImpl get() {
    // A new object is built on each call, and the provider is queried each time rather than once.
    return MembersInjectors.injectMembers(
        membersInjector, new FlowerBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<FlowerBeanGreenDaoImpl> create(
      MembersInjector<FlowerBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new FlowerBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

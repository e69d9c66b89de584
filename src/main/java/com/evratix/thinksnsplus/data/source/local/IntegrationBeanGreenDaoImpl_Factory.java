/*
 * Hands IntegrationBeanGreenDaoImpl objects to the dependency graph. create() is a static shortcut
 * to the constructor, which keeps a members injector and an Application provider. Each get() asks
 * the provider for an Application, builds the source from it and returns whatever
 * MembersInjectors.injectMembers gives back for that object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of IntegrationBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new IntegrationBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class IntegrationBeanGreenDaoImpl_Factory implements Factory<IntegrationBeanGreenDaoImpl> {
  private final MembersInjector<IntegrationBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public IntegrationBeanGreenDaoImpl_Factory(
      MembersInjector<IntegrationBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Java asserts are off unless enabled, so with them off a null membersInjector or
    // applicationProvider is accepted here and the failure moves to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegrationBeanGreenDaoImpl get() {
    // The Application is fetched afresh on each call, so whether all sources hold the same one
    // depends only on what the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new IntegrationBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<IntegrationBeanGreenDaoImpl> create(
      MembersInjector<IntegrationBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new IntegrationBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Builds BlackListBeanGreenDaoImpl objects from a members injector and an Application provider
 * captured once; every get() constructs and injects a new object, with no caching.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of BlackListBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new BlackListBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class BlackListBeanGreenDaoImpl_Factory implements Factory<BlackListBeanGreenDaoImpl> {
  private final MembersInjector<BlackListBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public BlackListBeanGreenDaoImpl_Factory(
      MembersInjector<BlackListBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Nulls are rejected here only when assertions are on; otherwise they are stored and the first
    // get() fails with NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlackListBeanGreenDaoImpl get() {
    // The Application is fetched from the provider on each call, so a provider that changes its
    // answer changes what later objects receive.
    return MembersInjectors.injectMembers(
        membersInjector, new BlackListBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<BlackListBeanGreenDaoImpl> create(
      MembersInjector<BlackListBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new BlackListBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

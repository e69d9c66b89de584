/*
 * Dagger factory for DynamicBeanGreenDao: create() stores the members injector and Application
 * provider, and every get() asks the provider for the Application, builds a new instance, then
 * injects members and returns that same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicBeanGreenDao under the name that DaggerNeedApplyDetailComponent uses: builds a new DynamicBeanGreenDao on every get(), from the Application, then runs its members injector.
 */
public final class DynamicBeanGreenDaoFactory implements Factory<DynamicBeanGreenDao> {
  private final MembersInjector<DynamicBeanGreenDao> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicBeanGreenDaoFactory(
      MembersInjector<DynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    // These asserts apply only with assertions enabled; with them off, null inputs are stored and
    // fail later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicBeanGreenDao get() {
    // No object is cached, so each call returns a new DynamicBeanGreenDao.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicBeanGreenDao(applicationProvider.get()));
  }

  public static Factory<DynamicBeanGreenDao> create(
      MembersInjector<DynamicBeanGreenDao> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicBeanGreenDaoFactory(membersInjector, applicationProvider);
  }
}

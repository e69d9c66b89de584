/*
 * Dagger gets ShareBeanGreenDaoImpl objects here: get asks the provider for the Application,
 * builds a new instance with it, and only then has MembersInjectors.injectMembers run the stored
 * injector and return the object, so the constructor cannot use injected fields.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ShareBeanGreenDaoImpl on every get(), from the Application, then runs its members
 * injector.
 */
public final class ShareBeanGreenDaoImpl_Factory implements Factory<ShareBeanGreenDaoImpl> {
  private final MembersInjector<ShareBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public ShareBeanGreenDaoImpl_Factory(
      MembersInjector<ShareBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // The null checks work only with Java assertions on; with them off, a null argument is stored
    // and the error shows up later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<ShareBeanGreenDaoImpl> create(
      MembersInjector<ShareBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new ShareBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies FriendBeanGreenDaoImpl objects to Dagger. The two dependencies are set at construction,
 * and get() builds a separate object each time, caching none.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FriendBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new FriendBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class FriendBeanGreenDaoImpl_Factory implements Factory<FriendBeanGreenDaoImpl> {
  private final MembersInjector<FriendBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public FriendBeanGreenDaoImpl_Factory(
      MembersInjector<FriendBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled. When they are disabled, a null application
    // provider gets through here and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FriendBeanGreenDaoImpl get() {
    // The object is fully constructed before the members injector runs, so injected fields are
    // unset inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new FriendBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<FriendBeanGreenDaoImpl> create(
      MembersInjector<FriendBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new FriendBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

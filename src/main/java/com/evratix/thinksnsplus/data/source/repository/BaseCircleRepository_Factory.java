/*
 * Dagger factory that builds BaseCircleRepository in two steps. First the constructor takes the
 * provider's current ServiceManager. Then the members injector sets the Application field on the
 * new object before get() returns it. Each get() gives a new repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new BaseCircleRepository on every get(), then injects its Application.
 */
public final class BaseCircleRepository_Factory implements Factory<BaseCircleRepository> {
  private final MembersInjector<BaseCircleRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseCircleRepository_Factory(
      MembersInjector<BaseCircleRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseCircleRepository get() {
    // injectMembers returns the same instance after injection, so callers never see a repository
    // without mContext.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BaseCircleRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseCircleRepository> create(
      MembersInjector<BaseCircleRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseCircleRepository_Factory(membersInjector, serviceManagerProvider);
  }
}

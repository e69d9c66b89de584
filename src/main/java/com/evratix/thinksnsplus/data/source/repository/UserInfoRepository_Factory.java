/*
 * Supplies UserInfoRepository instances. get() asks the ServiceManager provider for a manager,
 * constructs the repository with it, then runs the members injector on it before returning it.
 * Nothing is cached, so each get() yields a distinct repository and queries both providers again.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoRepository on every get(), then injects its auth repository.
 */
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final MembersInjector<UserInfoRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public UserInfoRepository_Factory(
      MembersInjector<UserInfoRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
    // only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserInfoRepository get() {
    // MembersInjectors.injectMembers hands back the same instance after injecting it, so the
    // caller receives a repository whose auth repository is already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserInfoRepository(serviceManagerProvider.get()));
  }

  public static Factory<UserInfoRepository> create(
      MembersInjector<UserInfoRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new UserInfoRepository_Factory(membersInjector, serviceManagerProvider);
  }
}

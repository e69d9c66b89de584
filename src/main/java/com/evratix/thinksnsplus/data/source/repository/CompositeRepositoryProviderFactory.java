/*
 * Passes the members injector and service manager provider straight to
 * UserInfoRepository_Factory.create. What it returns is a factory of UserInfoRepository, and the
 * class cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of UserInfoRepository under the name a component uses; it is
 * UserInfoRepository_Factory.
 */
public final class CompositeRepositoryProviderFactory {

  private CompositeRepositoryProviderFactory() {
  }

  public static Factory<UserInfoRepository> create(
      MembersInjector<UserInfoRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return UserInfoRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

/*
 * Passes CommonRepository's constructor to ConstructingFactory. Every get() first constructs a
 * repository from the service manager and then injects the DataRepository fields, so those fields
 * are unset while the constructor runs.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommonRepository on every get(), then runs its members injector.
 */
public final class CommonRepositoryFactory {

  private CommonRepositoryFactory() {
  }

  public static Factory<CommonRepository> create(
      MembersInjector<CommonRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CommonRepository>(membersInjector, serviceManagerProvider, CommonRepository::new);
  }
}

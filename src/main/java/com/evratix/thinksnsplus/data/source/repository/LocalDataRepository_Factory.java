/*
 * Each create call wraps the members injector, the service-manager provider and
 * LocalDataRepository::new in a new ConstructingFactory; the class is only a static holder with a
 * private constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocalDataRepository on every get(), then runs its members injector.
 */
public final class LocalDataRepository_Factory {

  private LocalDataRepository_Factory() {
  }

  public static Factory<LocalDataRepository> create(
      MembersInjector<LocalDataRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<LocalDataRepository>(membersInjector, serviceManagerProvider, LocalDataRepository::new);
  }
}

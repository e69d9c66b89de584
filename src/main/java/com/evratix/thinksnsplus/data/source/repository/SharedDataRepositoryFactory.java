/*
 * Hands ConstructingFactory the members injector, the service manager provider and the
 * SharedDataRepository constructor reference; the factory it returns does the building.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SharedDataRepository on every get(), then runs its members injector.
 */
public final class SharedDataRepositoryFactory {

  private SharedDataRepositoryFactory() {
  }

  public static Factory<SharedDataRepository> create(
      MembersInjector<SharedDataRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // A new factory is made per create call, so nothing is shared between calls.
    return new ConstructingFactory<SharedDataRepository>(membersInjector, serviceManagerProvider, SharedDataRepository::new);
  }
}

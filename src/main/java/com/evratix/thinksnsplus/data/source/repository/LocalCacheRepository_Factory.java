/*
 * The static create returns a new ConstructingFactory built from the members injector, the
 * service-manager provider and LocalCacheRepository::new; despite its name, the class does not
 * implement Factory itself.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocalCacheRepository on every get(), then runs its members injector.
 */
public final class LocalCacheRepository_Factory {

  private LocalCacheRepository_Factory() {
  }

  public static Factory<LocalCacheRepository> create(
      MembersInjector<LocalCacheRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<LocalCacheRepository>(membersInjector, serviceManagerProvider, LocalCacheRepository::new);
  }
}

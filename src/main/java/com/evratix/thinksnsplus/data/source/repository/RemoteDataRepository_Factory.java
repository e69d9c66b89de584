/*
 * Implements Factory directly: each get() reads the stored provider and calls the
 * RemoteDataRepository constructor. No members injector runs, so no @Inject field of the new
 * instance is set.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemoteDataRepository on every get().
 */
public final class RemoteDataRepository_Factory implements Factory<RemoteDataRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public RemoteDataRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public RemoteDataRepository get() {
    // The provider is read on every call, so whether instances share a ServiceManager depends on
    // that provider.
    return new RemoteDataRepository(serviceManagerProvider.get());
  }

  public static Factory<RemoteDataRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new RemoteDataRepository_Factory(serviceManagerProvider);
  }
}

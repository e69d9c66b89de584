/*
 * Implements Factory directly: get() reads a ServiceManager from the stored provider and
 * constructs a RemoteDataSource with it, and no members injector runs.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemoteDataSource on every get().
 */
public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public RemoteDataSourceFactory(Provider<ServiceManager> serviceManagerProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(serviceManagerProvider.get());
  }

  public static Factory<RemoteDataSource> create(Provider<ServiceManager> serviceManagerProvider) {
    return new RemoteDataSourceFactory(serviceManagerProvider);
  }
}

/*
 * Factory holding a ServiceManager provider and an Application provider. It asks each for a value
 * on every get() and passes both to the DynamicRepository constructor. No members injector runs,
 * so the result carries only constructor-set state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DynamicRepository on every get().
 */
public final class DynamicRepository_Factory implements Factory<DynamicRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> applicationProvider;

  public DynamicRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> applicationProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicRepository get() {
    // The service manager is fetched before the application; the constructor reads the dynamic
    // client from it immediately.
    return new DynamicRepository(serviceManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<DynamicRepository> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> applicationProvider) {
    return new DynamicRepository_Factory(serviceManagerProvider, applicationProvider);
  }
}

package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodsRepository on every get().
 */
public final class GoodsRepositoryFactory implements Factory<GoodsRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public GoodsRepositoryFactory(
      Provider<ServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public GoodsRepository get() {
    return new GoodsRepository(serviceManagerProvider.get());
  }

  public static Factory<GoodsRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new GoodsRepositoryFactory(serviceManagerProvider);
  }
}

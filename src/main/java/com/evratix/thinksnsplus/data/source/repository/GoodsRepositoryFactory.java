/*
 * Factory typed for GoodsRepository that fetches a ServiceManager on every get() and builds from
 * it; callers receive the subclass instance through the base type.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodsRepository on every get(): a ShopRepository, the goods repository with its
 * calls.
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
    // The instance is built directly, and no members injector is applied to it.
    return new ShopRepository(serviceManagerProvider.get());
  }

  public static Factory<GoodsRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new GoodsRepositoryFactory(serviceManagerProvider);
  }
}

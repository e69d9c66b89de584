/*
 * A Dagger factory for the HTTP Cache. Each get() first asks the file provider for the cache
 * folder, passes it to ClientModule.provideCache, and rejects a null result.
 */
package com.evratix.common.dagger.module;

import java.io.File;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModuleCacheFactory implements Factory<Cache> {
  private final ClientModule module;

  private final Provider<File> cacheFileProvider;

  public ClientModuleCacheFactory(ClientModule module, Provider<File> cacheFileProvider) {
    assert module != null;
    this.module = module;
    assert cacheFileProvider != null;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // The module is called on every get(), and this class keeps no instance of its own.
    return Preconditions.checkNotNull(
        module.provideCache(cacheFileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ClientModule module, Provider<File> cacheFileProvider) {
    return new ClientModuleCacheFactory(module, cacheFileProvider);
  }
}

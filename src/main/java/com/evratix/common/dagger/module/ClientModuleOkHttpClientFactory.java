/*
 * A Dagger factory for the OkHttpClient. Each get() pulls the Cache and then the Interceptor from
 * their providers, passes both to ClientModule.provideClient, and throws if the module gives null.
 */
package com.evratix.common.dagger.module;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModuleOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  private final Provider<Cache> cacheProvider;
  private final Provider<Interceptor> interceptorProvider;

  public ClientModuleOkHttpClientFactory(ClientModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every get(); the factory caches neither the dependencies nor the
    // client it returns.
    return Preconditions.checkNotNull(
        module.provideClient(cacheProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ClientModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    return new ClientModuleOkHttpClientFactory(module, cacheProvider, interceptorProvider);
  }
}

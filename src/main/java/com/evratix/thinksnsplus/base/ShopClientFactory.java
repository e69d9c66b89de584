/*
 * Builds a ShopClient by passing the Retrofit from its provider to
 * RemoteClientModule.provideShopClient. Every get() fetches a Retrofit, asks the module for a
 * client, and checks the result for null. create() only wraps the constructor, and
 * proxyProvideShopClient calls the module with a Retrofit given by the caller.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls the module on every get(). Caching comes only from the DoubleCheck wrapper that
 * AppComponentImpl puts around this factory.
 */
public final class ShopClientFactory implements Factory<ShopClient> {
  /**
   * The module whose provideShopClient builds each client.
   */
  private final RemoteClientModule module;

  /**
   * Asked once per get(), so each client is built on whatever Retrofit the provider returns then.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null argument surfaces later
   * as a NullPointerException inside get().
   */
  public ShopClientFactory(RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopClient get() {  
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideShopClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");  }

  /**
   * Only calls the constructor, so the same assertions apply.
   */
  public static Factory<ShopClient> create(
      RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  return new ShopClientFactory(module, retrofitProvider);
  }
  
  /** Proxies {@link RemoteClientModule#provideShopClient(Retrofit)}. */
  public static ShopClient proxyProvideShopClient(RemoteClientModule instance, Retrofit retrofit) { 
    // Skips the null check that get() applies.
    return instance.provideShopClient(retrofit);
  }
}

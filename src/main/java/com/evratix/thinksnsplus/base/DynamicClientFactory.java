/*
 * Turns RemoteClientModule's DynamicClient method into a Dagger Factory. Each get() fetches the
 * Retrofit, lets the module create the client and throws NullPointerException if it returns null.
 * The component caches the result through DoubleCheck.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DynamicClientFactory implements Factory<DynamicClient> {
  private final RemoteClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Assertions are off by default, so null arguments show up only when get() dereferences them.
   */
  public DynamicClientFactory(RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicClient get() {  
    return Preconditions.checkNotNull(
        module.provideDynamicClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<DynamicClient> create(
      RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  return new DynamicClientFactory(module, retrofitProvider);
  }
  
  /** Proxies {@link RemoteClientModule#provideDynamicClient(Retrofit)}. */
  public static DynamicClient proxyProvideDynamicClient(RemoteClientModule instance, Retrofit retrofit) { 
    return instance.provideDynamicClient(retrofit);
  }
}

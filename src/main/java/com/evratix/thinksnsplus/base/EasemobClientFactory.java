/*
 * Exposes RemoteClientModule's EasemobClient method as a Dagger Factory. get() resolves the
 * Retrofit provider, passes it to the module and refuses a null client with NullPointerException.
 * AppComponentImpl scopes the result with DoubleCheck, so the module is asked once per component.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.EasemobClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EasemobClientFactory implements Factory<EasemobClient> {
  private final RemoteClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts are skipped unless assertions are enabled; a null module or provider then fails at
   * get().
   */
  public EasemobClientFactory(RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EasemobClient get() {  
    return Preconditions.checkNotNull(
        module.provideEasemobClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<EasemobClient> create(
      RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  return new EasemobClientFactory(module, retrofitProvider);
  }
  
  /** Proxies {@link RemoteClientModule#provideEasemobClient(Retrofit)}. */
  public static EasemobClient proxyProvideEasemobClient(RemoteClientModule instance, Retrofit retrofit) { 
    return instance.provideEasemobClient(retrofit);
  }
}

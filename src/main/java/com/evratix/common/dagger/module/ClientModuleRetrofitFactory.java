/*
 * A Dagger factory for Retrofit. Each get() fetches the client, the base URL and the Gson from
 * their providers, left to right, hands them to ClientModule.provideRetrofit, and throws if it
 * returns null.
 */
package com.evratix.common.dagger.module;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModuleRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<OkHttpClient> clientProvider;
  private final Provider<HttpUrl> baseUrlProvider;
  private final Provider<Gson> gsonProvider;

  public ClientModuleRetrofitFactory(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    // These checks are asserts and are skipped unless assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: every get() asks all three providers again and builds through the
    // module anew, so any reuse depends on the providers passed in.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider) {
    return new ClientModuleRetrofitFactory(module, clientProvider, baseUrlProvider, gsonProvider);
  }
}

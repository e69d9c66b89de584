/*
 * Wraps RemoteClientModule's FollowFansClient method in a Dagger Factory. get() reads the Retrofit
 * from its provider, calls the module with it and throws NullPointerException for a null client.
 * Because AppComponentImpl wraps create()'s result in DoubleCheck, this factory's get() runs only
 * once per component.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FollowFansClientFactory implements Factory<FollowFansClient> {
  private final RemoteClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Without assertions enabled, these checks do nothing, and nulls fail later inside get().
   */
  public FollowFansClientFactory(RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowFansClient get() {  
    return Preconditions.checkNotNull(
        module.provideFollowFansClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<FollowFansClient> create(
      RemoteClientModule module, Provider<Retrofit> retrofitProvider) {  return new FollowFansClientFactory(module, retrofitProvider);
  }
  
  /** Proxies {@link RemoteClientModule#provideFollowFansClient(Retrofit)}. */
  public static FollowFansClient proxyProvideFollowFansClient(RemoteClientModule instance, Retrofit retrofit) { 
    return instance.provideFollowFansClient(retrofit);
  }
}

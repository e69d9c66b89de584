/*
 * Declares how each of the ten remote service interfaces is obtained from the shared Retrofit.
 * Every method just calls retrofit.create with its interface, so every client uses the same HTTP
 * client, base URL and converters. @Singleton asks for one instance per component, which
 * AppComponentImpl enforces by wrapping each factory in DoubleCheck.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Has no fields or constructor arguments, which lets the component builder fall back to new
 * RemoteClientModule() when no module is set.
 */
@Module
public class RemoteClientModule {

  @Provides
  @Singleton
  CommonClient provideCommonClient(Retrofit retrofit) {
    // retrofit.create returns a proxy that implements the interface. Each call on it becomes an
    // HTTP request built from that method's annotations.
    return retrofit.create(CommonClient.class);
  }

  @Provides
  @Singleton
  PasswordClient providePasswordClient(Retrofit retrofit) {
    return retrofit.create(PasswordClient.class);
  }

  @Provides
  @Singleton
  UserInfoClient provideUserInfoClient(Retrofit retrofit) {
    return retrofit.create(UserInfoClient.class);
  }

  @Provides
  @Singleton
  FollowFansClient provideFollowFansClient(Retrofit retrofit) {
    return retrofit.create(FollowFansClient.class);
  }

  @Provides
  @Singleton
  DynamicClient provideDynamicClient(Retrofit retrofit) {
    return retrofit.create(DynamicClient.class);
  }

  @Provides
  @Singleton
  WalletClient provideWalletClient(Retrofit retrofit) {
    return retrofit.create(WalletClient.class);
  }

  @Provides
  @Singleton
  EasemobClient provideEasemobClient(Retrofit retrofit) {
    return retrofit.create(EasemobClient.class);
  }

  @Provides
  @Singleton
  CircleClient provideCircleClient(Retrofit retrofit) {
    return retrofit.create(CircleClient.class);
  }

  @Provides
  @Singleton
  ShopClient provideShopClient(Retrofit retrofit) {
    return retrofit.create(ShopClient.class);
  }

  @Provides
  @Singleton
  KownledgeClient provideKownledgeClient(Retrofit retrofit) {
    return retrofit.create(KownledgeClient.class);
  }
}

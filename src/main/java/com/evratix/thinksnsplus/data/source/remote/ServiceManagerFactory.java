/*
 * Supplies ServiceManager instances to Dagger from ten client providers. The providers are stored
 * in the constructor, or handed over through create. Nothing is resolved until get, which then
 * asks every provider once and passes the results to the ServiceManager constructor. Whether those
 * clients are new or shared depends on the providers' own scoping.
 */
package com.evratix.thinksnsplus.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ServiceManager on every get(); AppComponentImpl wraps it in DoubleCheck so the app
 * holds one.
 */
public final class ServiceManagerFactory implements Factory<ServiceManager> {
  /**
   * Each provider is stored, not resolved, so building the factory does not create any client.
   */
  private final Provider<CommonClient> commonClientProvider;

  private final Provider<PasswordClient> passwordClientProvider;

  private final Provider<UserInfoClient> userInfoClientProvider;

  private final Provider<FollowFansClient> followFansClientProvider;

  private final Provider<DynamicClient> dynamicClientProvider;

  private final Provider<WalletClient> walletClientProvider;

  private final Provider<EasemobClient> easemobClientProvider;

  private final Provider<CircleClient> circleClientProvider;

  private final Provider<ShopClient> shopClientProvider;

  private final Provider<KownledgeClient> kownledgeClientProvider;

  public ServiceManagerFactory(
      Provider<CommonClient> commonClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> dynamicClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<ShopClient> shopClientProvider,
      Provider<KownledgeClient> kownledgeClientProvider) {
    // These asserts run only when assertions are enabled. Without that, a null provider is stored
    // anyway and only fails with a NullPointerException when get calls it.
    assert commonClientProvider != null;
    this.commonClientProvider = commonClientProvider;
    assert passwordClientProvider != null;
    this.passwordClientProvider = passwordClientProvider;
    assert userInfoClientProvider != null;
    this.userInfoClientProvider = userInfoClientProvider;
    assert followFansClientProvider != null;
    this.followFansClientProvider = followFansClientProvider;
    assert dynamicClientProvider != null;
    this.dynamicClientProvider = dynamicClientProvider;
    assert walletClientProvider != null;
    this.walletClientProvider = walletClientProvider;
    assert easemobClientProvider != null;
    this.easemobClientProvider = easemobClientProvider;
    assert circleClientProvider != null;
    this.circleClientProvider = circleClientProvider;
    assert shopClientProvider != null;
    this.shopClientProvider = shopClientProvider;
    assert kownledgeClientProvider != null;
    this.kownledgeClientProvider = kownledgeClientProvider;
  }

  /**
   * Asks each provider for its client on every call and builds a fresh ServiceManager, so calling
   * this twice gives two distinct managers.
   */
  @Override
  public ServiceManager get() {
    // The providers are called in parameter order, and that order must match the ServiceManager
    // constructor, because several arguments would be swapped silently if their types matched.
    return new ServiceManager(
        commonClientProvider.get(),
        passwordClientProvider.get(),
        userInfoClientProvider.get(),
        followFansClientProvider.get(),
        dynamicClientProvider.get(),
        walletClientProvider.get(),
        easemobClientProvider.get(),
        circleClientProvider.get(),
        shopClientProvider.get(),
        kownledgeClientProvider.get());
  }

  /**
   * Static entry that Dagger uses in place of the constructor. It returns the factory typed as
   * Factory<ServiceManager> and does nothing more.
   */
  public static Factory<ServiceManager> create(
      Provider<CommonClient> commonClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> dynamicClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<ShopClient> shopClientProvider,
      Provider<KownledgeClient> kownledgeClientProvider) {
    return new ServiceManagerFactory(
        commonClientProvider,
        passwordClientProvider,
        userInfoClientProvider,
        followFansClientProvider,
        dynamicClientProvider,
        walletClientProvider,
        easemobClientProvider,
        circleClientProvider,
        shopClientProvider,
        kownledgeClientProvider);
  }
}

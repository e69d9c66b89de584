/*
 * A Dagger MembersInjector for AppApplication that writes mDynamicRepository and
 * mUserInfoRepository from two providers. The constructor and create() only store the providers.
 * Nothing is fetched until injectMembers runs, so both fields stay unset until then.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the application's two repository fields; each injection calls get() once per provider.
 */
public final class AppRepositoryFactory implements MembersInjector<AppApplication> {
  private final Provider<DynamicRepository> dynamicRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public AppRepositoryFactory(
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers with a NullPointerException.
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<AppApplication> create(
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new AppRepositoryFactory(dynamicRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    // A null application fails at once with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The dynamic repository is fetched first, so if this get() throws, mUserInfoRepository stays
    // unset.
    instance.mDynamicRepository = dynamicRepositoryProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }

}

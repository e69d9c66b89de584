package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of BaseMessageRepository.
 */
public final class BaseMessageRepositoryMembersInjector implements MembersInjector<BaseMessageRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private final Provider<DynamicRepository> dynamicRepositoryProvider;

  private final Provider<DataSourceRef> dataSourceRefProvider;

  public BaseMessageRepositoryMembersInjector(
      Provider<Application> applicationProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider,
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<DataSourceRef> dataSourceRefProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert accountRemoteSourceProvider != null;
    this.accountRemoteSourceProvider = accountRemoteSourceProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert dataSourceRefProvider != null;
    this.dataSourceRefProvider = dataSourceRefProvider;
  }

  public static MembersInjector<BaseMessageRepository> create(
      Provider<Application> applicationProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider,
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<DataSourceRef> dataSourceRefProvider) {
    return new BaseMessageRepositoryMembersInjector(
        applicationProvider,
        userInfoRepositoryProvider,
        accountRemoteSourceProvider,
        dynamicRepositoryProvider,
        dataSourceRefProvider);
  }

  @Override
  public void injectMembers(BaseMessageRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = applicationProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    instance.mAccountRemoteSource = accountRemoteSourceProvider.get();
    instance.mDynamicRepository = dynamicRepositoryProvider.get();
    instance.mDataSourceRef = dataSourceRefProvider.get();
  }
}

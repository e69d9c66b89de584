package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of BaseMessageRepository under the name the app component uses; it is
 * BaseMessageRepositoryMembersInjector.
 */
public class GroupRepository {

  public static MembersInjector<BaseMessageRepository> create(
      Provider<Application> applicationProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider,
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<DataSourceRef> dataSourceRefProvider) {
    return BaseMessageRepositoryMembersInjector.create(
        applicationProvider,
        userInfoRepositoryProvider,
        accountRemoteSourceProvider,
        dynamicRepositoryProvider,
        dataSourceRefProvider);
  }
}

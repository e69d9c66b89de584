/*
 * Fills the five @Inject fields of a BaseMessageRepository, or of any subclass T, from one
 * provider each. The factory calls injectMembers right after the constructor, and every call asks
 * each provider again, so provider scope decides whether instances are shared. The fields are
 * written directly, which works because they are package-private and this class sits in the same
 * package.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of BaseMessageRepository (and the names it goes by).
 */
public final class BaseMessageRepositoryMembersInjector<T extends BaseMessageRepository> implements MembersInjector<T> {
  private final Provider<Application> applicationProvider;

  /**
   * Wildcard types accept a provider of any subtype of the field's type.
   */
  private final Provider<? extends UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<? extends AccountRemoteSource> accountRemoteSourceProvider;

  private final Provider<? extends DynamicRepository> dynamicRepositoryProvider;

  private final Provider<? extends DataSourceRef> dataSourceRefProvider;

  public BaseMessageRepositoryMembersInjector(
      Provider<Application> applicationProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider,
      Provider<? extends AccountRemoteSource> accountRemoteSourceProvider,
      Provider<? extends DynamicRepository> dynamicRepositoryProvider,
      Provider<? extends DataSourceRef> dataSourceRefProvider) {
    // The asserts check only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException inside injectMembers.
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

  public static <T extends BaseMessageRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider,
      Provider<? extends AccountRemoteSource> accountRemoteSourceProvider,
      Provider<? extends DynamicRepository> dynamicRepositoryProvider,
      Provider<? extends DataSourceRef> dataSourceRefProvider) {
    // The explicit type argument ties the new injector to the caller's T.
    return new BaseMessageRepositoryMembersInjector<T>(
        applicationProvider,
        userInfoRepositoryProvider,
        accountRemoteSourceProvider,
        dynamicRepositoryProvider,
        dataSourceRefProvider);
  }

  @Override
  public void injectMembers(T instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields before it stay set and
    // the rest stay null.
    instance.mContext = applicationProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    instance.mAccountRemoteSource = accountRemoteSourceProvider.get();
    instance.mDynamicRepository = dynamicRepositoryProvider.get();
    instance.mDataSourceRef = dataSourceRefProvider.get();
  }
}

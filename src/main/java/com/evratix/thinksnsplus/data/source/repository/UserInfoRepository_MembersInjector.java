package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of UserInfoRepository: sets its auth repository.
 */
public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
  private final Provider<DataRepository> authRepositoryProvider;

  public UserInfoRepository_MembersInjector(
      Provider<DataRepository> authRepositoryProvider) {
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<UserInfoRepository> create(
      Provider<DataRepository> authRepositoryProvider) {
    return new UserInfoRepository_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthRepository = authRepositoryProvider.get();
  }
}

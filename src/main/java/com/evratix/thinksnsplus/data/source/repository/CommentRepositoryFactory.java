package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of UserInfoRepository under the name the app component uses; it is
 * UserInfoRepository_MembersInjector.
 */
public class CommentRepositoryFactory {

  public static MembersInjector<UserInfoRepository> create(
      Provider<DataRepository> authRepositoryProvider) {
    return UserInfoRepository_MembersInjector.create(authRepositoryProvider);
  }
}

/*
 * Passes members-injector requests for UserInfoRepository and its subtypes straight to
 * UserInfoRepository_MembersInjector and holds no state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of UserInfoRepository (and the names it goes by) under the name a
 * component uses; it is UserInfoRepository_MembersInjector.
 */
public final class UserInfoRepositoryInjector {

  private UserInfoRepositoryInjector() {
  }

  /**
   * The provider may yield an auth repository or a UserInfoRepository; the returned injector
   * decides which at injection time.
   */
  public static <T extends UserInfoRepository> MembersInjector<T> create(Provider<?> authRepositoryProvider) {
    return UserInfoRepository_MembersInjector.create(authRepositoryProvider);
  }
}

/*
 * Forwards the provider to UserInfoRepository_MembersInjector.create. The type parameter lets the
 * caller receive the injector typed for any UserInfoRepository subclass.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of UserInfoRepository (and the names it goes by) under the name the
 * components use; it is UserInfoRepository_MembersInjector.
 */
public class CommentRepositoryFactory {

  public static <T extends UserInfoRepository> MembersInjector<T> create(Provider<?> authRepositoryProvider) {
    return UserInfoRepository_MembersInjector.create(authRepositoryProvider);
  }
}

/*
 * Hands the users-repository provider straight to ProvidedFieldsInjector; the class holds only
 * this static create and cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of CommentListRepository: sets its users repository.
 */
public final class CommentListRepositoryFactory {

  private CommentListRepositoryFactory() {
  }

  public static MembersInjector<CommentListRepository> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return ProvidedFieldsInjector.create(userInfoRepositoryProvider);
  }
}

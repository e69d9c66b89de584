/*
 * Fills the mAuthRepository field of a UserInfoRepository or one of its subtypes from an untyped
 * provider. That provider may supply a DataRepository directly, or another UserInfoRepository
 * whose own auth repository is copied over.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of UserInfoRepository (and the names it goes by): sets its auth repository.
 * Some components hand over another users repository instead of the auth repository itself; its
 * auth repository is taken then.
 */
public final class UserInfoRepository_MembersInjector<T extends UserInfoRepository> implements MembersInjector<T> {
  /**
   * This is Provider<?> because the supplied object may be either a DataRepository or a
   * UserInfoRepository.
   */
  private final Provider<?> authRepositoryProvider;

  public UserInfoRepository_MembersInjector(Provider<?> authRepositoryProvider) {
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static <T extends UserInfoRepository> MembersInjector<T> create(Provider<?> authRepositoryProvider) {
    return new UserInfoRepository_MembersInjector<T>(authRepositoryProvider);
  }

  @Override
  public void injectMembers(T instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. If it yields a UserInfoRepository u, the
    // field gets u.getAuthRepository(); if it yields a DataRepository d, the field gets d. A null
    // result fails instanceof and casts to null. Any other type throws ClassCastException.
    Object repository = authRepositoryProvider.get();
    instance.mAuthRepository = repository instanceof UserInfoRepository
        ? ((UserInfoRepository) repository).getAuthRepository()
        : (DataRepository) repository;
  }
}

/*
 * Returns a lambda Factory that builds a CircleRankListRepository from the two providers on every
 * get(). The result is cast to whatever CommentRepositoryProvider subtype the caller names.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of the reward repository under the name the components use for
 * CommentRepositoryProvider and CircleRankListRepository alike: it builds a
 * CircleRankListRepository, which is both.
 */
public final class PresenterRepositoryFactory {

  private PresenterRepositoryFactory() {
  }

  /**
   * The cast is unchecked because of erasure: if T is not something CircleRankListRepository is,
   * the failure only appears as a ClassCastException where the caller uses the result.
   */
  @SuppressWarnings("unchecked")
  public static <T extends CommentRepositoryProvider> Factory<T> create(
      final Provider<ServiceManager> serviceManagerProvider,
      final Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    // The lambda is get(): both providers are read on each call, and no members injector runs.
    return () -> (T) new CircleRankListRepository(serviceManagerProvider.get(), userInfoRepositoryProvider.get());
  }
}

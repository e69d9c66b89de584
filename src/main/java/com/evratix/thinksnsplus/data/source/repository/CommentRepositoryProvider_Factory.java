/*
 * Implements the Dagger Factory for CommentRepositoryProvider. It holds two providers and, on
 * every get(), calls the constructor with their current values, so each call yields a fresh
 * instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentRepositoryProvider on every get().
 */
public final class CommentRepositoryProvider_Factory implements Factory<CommentRepositoryProvider> {
  private final Provider<ServiceManager> serviceManagerProvider;

  /**
   * The wildcard lets a provider of any UserInfoRepository subclass, such as CommentRepository, be
   * passed in.
   */
  private final Provider<? extends UserInfoRepository> userInfoRepositoryProvider;

  public CommentRepositoryProvider_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    // These asserts only run when assertions are enabled. Without them, a null provider fails
    // later, inside get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public CommentRepositoryProvider get() {
    return new CommentRepositoryProvider(serviceManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static Factory<CommentRepositoryProvider> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return new CommentRepositoryProvider_Factory(serviceManagerProvider, userInfoRepositoryProvider);
  }
}

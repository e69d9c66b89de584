/*
 * Passes CommentListRepository's constructor to ConstructingFactory. Each get() then calls that
 * constructor with the current service manager, and the members injector fills the users
 * repository afterwards.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentListRepository on every get(), then runs its members injector.
 */
public final class CommentListRepositoryProvider {

  private CommentListRepositoryProvider() {
  }

  public static Factory<CommentListRepository> create(
      MembersInjector<CommentListRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CommentListRepository>(membersInjector, serviceManagerProvider, CommentListRepository::new);
  }
}

/*
 * Returns a factory typed as the caller's T by handing the members injector, the ServiceManager
 * provider and ChatRepository's constructor to ConstructingFactory.of.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of the users repository under the name the components use for UserInfoRepository,
 * CommentRepository and ChatRepository alike: it builds a ChatRepository, which is all three.
 */
public final class ChatRepositoryProvider {

  private ChatRepositoryProvider() {
  }

  public static <T extends UserInfoRepository> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // ChatRepository::new fits here because that constructor takes just a ServiceManager.
    return ConstructingFactory.of(membersInjector, serviceManagerProvider, ChatRepository::new);
  }
}

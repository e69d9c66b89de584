/*
 * Passes both arguments unchanged to MessageRepositoryProvider.create. The Factory it returns
 * therefore builds MessageRepository exactly as that one does.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of MessageRepository under the name the notification component uses; it is
 * MessageRepositoryProvider.
 */
public final class MessageRepositoryFactoryProvider {

  private MessageRepositoryFactoryProvider() {
  }

  /**
   * The members injector passed here is the one run on each new instance.
   */
  public static Factory<MessageRepository> create(
      MembersInjector<MessageRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return MessageRepositoryProvider.create(membersInjector, serviceManagerProvider);
  }
}

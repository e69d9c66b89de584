/*
 * Forwards the members injector and service manager provider unchanged to
 * MessageConversationRepository_Factory.create and returns its factory. The class holds only this
 * static method and cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of MessageConversationRepository under the name a component uses; it is
 * MessageConversationRepository_Factory.
 */
public final class ContactRepositoryFactory {

  private ContactRepositoryFactory() {
  }

  public static Factory<MessageConversationRepository> create(
      MembersInjector<MessageConversationRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return MessageConversationRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

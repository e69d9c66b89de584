/*
 * Returns a Factory for MessageConversationRepository by giving ConstructingFactory the members
 * injector, the service manager provider and the constructor reference to call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MessageConversationRepository on every get(), then runs its members injector.
 */
public final class MessageConversationRepository_Factory {

  private MessageConversationRepository_Factory() {
  }

  public static Factory<MessageConversationRepository> create(
      MembersInjector<MessageConversationRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // Only the constructor reference ties this factory to MessageConversationRepository;
    // everything else is passed through as received.
    return new ConstructingFactory<MessageConversationRepository>(membersInjector, serviceManagerProvider, MessageConversationRepository::new);
  }
}

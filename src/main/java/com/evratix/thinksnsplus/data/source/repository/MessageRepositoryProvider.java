/*
 * Pairs ConstructingFactory with the MessageRepository constructor reference, and passes the
 * members injector and the service manager provider through untouched.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MessageRepository on every get(), then runs its members injector.
 */
public final class MessageRepositoryProvider {

  private MessageRepositoryProvider() {
  }

  public static Factory<MessageRepository> create(
      MembersInjector<MessageRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // Each create call makes a new ConstructingFactory, so factories from separate calls share
    // nothing.
    return new ConstructingFactory<MessageRepository>(membersInjector, serviceManagerProvider, MessageRepository::new);
  }
}

/*
 * Gives ConstructingFactory the CompositeRepositoryProvider constructor. Each get() builds the
 * object with the service manager, which supplies the chat client, and only then sets its chat
 * source and local sources through the members injector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CompositeRepositoryProvider on every get(), then runs its members injector; the name the need-apply component uses for CompositeRepositoryProvider_Factory.
 */
public final class CompositeRepositoryFactory {

  private CompositeRepositoryFactory() {
  }

  public static Factory<CompositeRepositoryProvider> create(
      MembersInjector<CompositeRepositoryProvider> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CompositeRepositoryProvider>(membersInjector, serviceManagerProvider, CompositeRepositoryProvider::new);
  }
}

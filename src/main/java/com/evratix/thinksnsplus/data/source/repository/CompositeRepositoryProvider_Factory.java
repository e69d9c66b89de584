/*
 * Uses ConstructingFactory with CompositeRepositoryProvider's constructor. Every get() makes a
 * fresh instance with the chat client already set, then fills its chat source and local sources
 * through the given injector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CompositeRepositoryProvider on every get(), then runs its members injector.
 */
public final class CompositeRepositoryProvider_Factory {

  private CompositeRepositoryProvider_Factory() {
  }

  public static Factory<CompositeRepositoryProvider> create(
      MembersInjector<CompositeRepositoryProvider> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CompositeRepositoryProvider>(membersInjector, serviceManagerProvider, CompositeRepositoryProvider::new);
  }
}

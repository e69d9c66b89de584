/*
 * Gives a ConstructingFactory for DynamicRepositoryHelper, built from the given members injector,
 * the service manager provider and the DynamicRepositoryHelper constructor reference.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DynamicRepositoryHelper on every get(), then runs its members injector; the name the chat component uses.
 */
public final class RepositoryFactory {

  private RepositoryFactory() {
  }

  public static Factory<DynamicRepositoryHelper> create(
      MembersInjector<DynamicRepositoryHelper> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // Each create call makes a new factory; nothing is cached here.
    return new ConstructingFactory<DynamicRepositoryHelper>(membersInjector, serviceManagerProvider, DynamicRepositoryHelper::new);
  }
}

/*
 * Creates a ConstructingFactory from the members injector, the service-manager provider and
 * GroupRepository::new; each create call yields a separate factory, and the class keeps no state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GroupRepository on every get(), then runs its members injector.
 */
public final class GroupRepositoryFactory {

  private GroupRepositoryFactory() {
  }

  public static Factory<GroupRepository> create(
      MembersInjector<GroupRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<GroupRepository>(membersInjector, serviceManagerProvider, GroupRepository::new);
  }
}

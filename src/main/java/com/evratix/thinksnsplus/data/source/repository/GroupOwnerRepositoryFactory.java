/*
 * Returns a fresh ConstructingFactory per create call, configured with the members injector, the
 * service-manager provider and GroupOwnerRepository::new; nothing is kept in static state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GroupOwnerRepository on every get(), then runs its members injector.
 */
public final class GroupOwnerRepositoryFactory {

  private GroupOwnerRepositoryFactory() {
  }

  public static Factory<GroupOwnerRepository> create(
      MembersInjector<GroupOwnerRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<GroupOwnerRepository>(membersInjector, serviceManagerProvider, GroupOwnerRepository::new);
  }
}

/*
 * Each create call returns a new ConstructingFactory given the members injector, the
 * service-manager provider and FriendsRepository::new as the constructor it uses; the class has no
 * state.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FriendsRepository on every get(), then runs its members injector.
 */
public final class FriendsRepositoryFactory {

  private FriendsRepositoryFactory() {
  }

  public static Factory<FriendsRepository> create(
      MembersInjector<FriendsRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<FriendsRepository>(membersInjector, serviceManagerProvider, FriendsRepository::new);
  }
}

/*
 * Serves one factory for every wallet repository type. It always constructs an
 * IntegrationRepository from the ServiceManager provider, then injects it through the given
 * members injector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of the wallet repository under the name the wallet components use for
 * WalletRepository, BillRepository, BnRepository and IntegrationRepository alike: it builds an
 * IntegrationRepository, which is all four.
 */
public final class WalletRepositoryFactory {

  private WalletRepositoryFactory() {
  }

  public static <T extends WalletRepository> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // IntegrationRepository::new is passed as the constructor, so whatever T a component asks for,
    // the object built is an IntegrationRepository.
    return ConstructingFactory.of(membersInjector, serviceManagerProvider, IntegrationRepository::new);
  }
}

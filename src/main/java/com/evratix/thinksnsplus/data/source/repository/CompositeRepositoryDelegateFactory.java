/*
 * Calls ConstructingFactory.of with CompositeRepositoryImpl's constructor, so one builder serves
 * whichever DataRepository type the caller names.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of the auth repository under the name the components use for DataRepository,
 * CompositeRepository and CompositeRepositoryImpl alike: it builds a CompositeRepositoryImpl, which
 * is all three.
 */
public final class CompositeRepositoryDelegateFactory {

  private CompositeRepositoryDelegateFactory() {
  }

  public static <T extends DataRepository> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // The cast inside of is unchecked, so T must be a type that CompositeRepositoryImpl is, such
    // as DataRepository or CompositeRepository.
    return ConstructingFactory.of(membersInjector, serviceManagerProvider, CompositeRepositoryImpl::new);
  }
}

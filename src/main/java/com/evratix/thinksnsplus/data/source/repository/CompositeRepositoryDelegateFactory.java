package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DataRepository under the name the app component uses; it is
 * DataRepository_Factory.
 */
public final class CompositeRepositoryDelegateFactory {

  private CompositeRepositoryDelegateFactory() {
  }

  public static Factory<DataRepository> create(
      MembersInjector<DataRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return DataRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

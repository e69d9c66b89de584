/*
 * Forwards the members injector and the service manager provider unchanged to
 * FindPasswordRepository_Factory.create, giving components that factory under this class name.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of FindPasswordRepository under the name the password components use; it is
 * FindPasswordRepository_Factory.
 */
public final class RepositoryModule_ProvideMembersFactory {

  private RepositoryModule_ProvideMembersFactory() {
  }

  /**
   * Only the class name differs from FindPasswordRepository_Factory; the Factory returned is that
   * class's own.
   */
  public static Factory<FindPasswordRepository> create(
      MembersInjector<FindPasswordRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return FindPasswordRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

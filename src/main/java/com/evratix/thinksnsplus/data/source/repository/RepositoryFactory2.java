/*
 * Forwards the members injector and the service manager provider unchanged to
 * BaseCircleRepository_Factory.create and returns its factory. Components can therefore ask for
 * that factory under this class name, and the builds and injections are those of
 * BaseCircleRepository_Factory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of BaseCircleRepository under the name some components use; it is
 * BaseCircleRepository_Factory.
 */
public final class RepositoryFactory2 {

  private RepositoryFactory2() {
  }

  public static Factory<BaseCircleRepository> create(
      MembersInjector<BaseCircleRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseCircleRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

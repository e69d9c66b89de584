/*
 * Static forwarder that hands a members injector and a service-manager provider straight to
 * DataRepository_Factory.create and returns that factory unchanged; the class keeps no state of
 * its own.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DataRepository (the auth repository) under the name some components use; it is
 * DataRepository_Factory.
 */
public final class DataRepositoryFactory {

  private DataRepositoryFactory() {
  }

  public static Factory<DataRepository> create(
      MembersInjector<DataRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return DataRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

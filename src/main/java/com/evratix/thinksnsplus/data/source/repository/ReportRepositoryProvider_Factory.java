/*
 * Supplies a Factory for ReportRepositoryProvider itself rather than a subtype.
 * ConstructingFactory gets the injector, the service manager provider and the
 * ReportRepositoryProvider constructor reference.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportRepositoryProvider on every get(), then runs its members injector.
 */
public final class ReportRepositoryProvider_Factory {

  private ReportRepositoryProvider_Factory() {
  }

  public static Factory<ReportRepositoryProvider> create(
      MembersInjector<ReportRepositoryProvider> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // Unlike ShareRepositoryFactory, which builds ReportRepository, this builds the base class.
    return new ConstructingFactory<ReportRepositoryProvider>(
        membersInjector, serviceManagerProvider, ReportRepositoryProvider::new);
  }
}

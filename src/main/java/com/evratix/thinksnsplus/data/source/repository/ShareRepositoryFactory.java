/*
 * Returns a ConstructingFactory.of result that builds a ReportRepository on every get(), whichever
 * ReportRepositoryProvider subtype T the caller names.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of the report repository under the name the components use for
 * ReportRepositoryProvider and ReportRepository alike: it builds a ReportRepository, which is both.
 */
public final class ShareRepositoryFactory {

  private ShareRepositoryFactory() {
  }

  public static <T extends ReportRepositoryProvider> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // The members injector given must accept a ReportRepository, since that is the instance it is
    // run on.
    return ConstructingFactory.of(membersInjector, serviceManagerProvider, ReportRepository::new);
  }
}

/*
 * Factory that constructs DataRepository from the provider's current ServiceManager, then passes
 * the instance through MembersInjectors.injectMembers before returning it. Both collaborators are
 * fixed at construction, and every get() repeats the work, so no instance is shared between calls.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DataRepository (the auth repository) on every get(), then injects its local sources.
 */
public final class DataRepository_Factory implements Factory<DataRepository> {
  private final MembersInjector<DataRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DataRepository_Factory(
      MembersInjector<DataRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // The asserts only check when assertions are enabled; otherwise a null argument surfaces later
    // as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public DataRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DataRepository(serviceManagerProvider.get()));
  }

  public static Factory<DataRepository> create(
      MembersInjector<DataRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DataRepository_Factory(membersInjector, serviceManagerProvider);
  }
}

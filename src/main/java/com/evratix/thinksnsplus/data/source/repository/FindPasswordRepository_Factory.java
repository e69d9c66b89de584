/*
 * Factory whose get() creates FindPasswordRepository from the provider's current ServiceManager
 * and passes it through MembersInjectors.injectMembers with the stored injector. It returns what
 * that call returns. Both dependencies are fixed at construction, and nothing is cached between
 * calls.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FindPasswordRepository on every get(), then runs its members injector.
 */
public final class FindPasswordRepository_Factory implements Factory<FindPasswordRepository> {
  private final MembersInjector<FindPasswordRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public FindPasswordRepository_Factory(
      MembersInjector<FindPasswordRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // The asserts only check when assertions are enabled; otherwise a null surfaces in get(),
    // either on the provider call or inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FindPasswordRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FindPasswordRepository(serviceManagerProvider.get()));
  }

  public static Factory<FindPasswordRepository> create(
      MembersInjector<FindPasswordRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new FindPasswordRepository_Factory(membersInjector, serviceManagerProvider);
  }
}

/*
 * Dagger factory for AccountRepository. Each get() asks the provider for its current
 * ServiceManager and builds a new repository from it, so nothing is cached here.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountRepository on every get().
 */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public AccountRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException in get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AccountRepository get() {
    return new AccountRepository(serviceManagerProvider.get());
  }

  public static Factory<AccountRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new AccountRepository_Factory(serviceManagerProvider);
  }
}

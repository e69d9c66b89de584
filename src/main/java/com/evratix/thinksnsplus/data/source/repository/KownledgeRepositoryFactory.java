/*
 * Holds one ServiceManager provider and calls it on each get() to construct KownledgeRepository
 * directly; no members injector runs, and no instance is cached.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KownledgeRepository on every get().
 */
public final class KownledgeRepositoryFactory implements Factory<KownledgeRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public KownledgeRepositoryFactory(
      Provider<ServiceManager> serviceManagerProvider) {
    // The assert only checks when assertions are enabled; a null provider otherwise fails on the
    // first get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public KownledgeRepository get() {
    return new KownledgeRepository(serviceManagerProvider.get());
  }

  public static Factory<KownledgeRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new KownledgeRepositoryFactory(serviceManagerProvider);
  }
}

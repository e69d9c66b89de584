/*
 * Forwards a service-manager provider to KownledgeRepositoryFactory.create, whose factory
 * constructs KownledgeRepository directly on each get(); no members injector is involved.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of KownledgeRepository under the name the knowledge components use; it is
 * KownledgeRepositoryFactory.
 */
public final class DynamicDataSourceFactory {

  private DynamicDataSourceFactory() {
  }

  public static Factory<KownledgeRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return KownledgeRepositoryFactory.create(serviceManagerProvider);
  }
}

/*
 * Implements Factory directly, with no members injector. get() asks the stored provider for a
 * ServiceManager and calls the NotificationRepository constructor, so no @Inject field of the new
 * instance is set.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NotificationRepository on every get(), from the service manager alone.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public NotificationRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider first fails at
    // get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public NotificationRepository get() {
    return new NotificationRepository(serviceManagerProvider.get());
  }

  public static Factory<NotificationRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new NotificationRepositoryFactory(serviceManagerProvider);
  }
}

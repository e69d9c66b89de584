/*
 * Produces ChatInfoRepository objects by calling its constructor with a ServiceManager and the
 * Application from their providers. No members injector runs, so only constructor arguments are
 * supplied, and each get() makes a new instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatInfoRepository on every get().
 */
public final class ChatInfoRepositoryFactory implements Factory<ChatInfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChatInfoRepositoryFactory(
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
    // These asserts check for null only when assertions are enabled.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatInfoRepository get() {
    // Arguments go in the constructor's order: ServiceManager first, then Application.
    return new ChatInfoRepository(serviceManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<ChatInfoRepository> create(
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
    return new ChatInfoRepositoryFactory(serviceManagerProvider, applicationProvider);
  }
}

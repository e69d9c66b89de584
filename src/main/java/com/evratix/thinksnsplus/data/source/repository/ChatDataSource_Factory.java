/*
 * Builds ChatDataSource objects straight from the constructor, with no members injector, since
 * ChatDataSource declares no injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatDataSource on every get().
 */
public final class ChatDataSource_Factory implements Factory<ChatDataSource> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ChatDataSource_Factory(
      Provider<ServiceManager> serviceManagerProvider) {
    // Checked only when assertions are enabled.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Each call pulls a ServiceManager and returns a new instance; nothing is cached.
   */
  @Override
  public ChatDataSource get() {
    return new ChatDataSource(serviceManagerProvider.get());
  }

  public static Factory<ChatDataSource> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new ChatDataSource_Factory(serviceManagerProvider);
  }
}

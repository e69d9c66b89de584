/*
 * Lets components obtain a ChatDataSource factory under this name by forwarding the ServiceManager
 * provider to ChatDataSource_Factory.create.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ChatDataSource under the name the app component uses; it is
 * ChatDataSource_Factory.
 */
public final class ChatDataSourceFactory {

  /**
   * Private, so the class is only used statically.
   */
  private ChatDataSourceFactory() {
  }

  public static Factory<ChatDataSource> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return ChatDataSource_Factory.create(serviceManagerProvider);
  }
}

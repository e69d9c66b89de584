/*
 * Returns DynamicRepository_Factory.create's factory for the given ServiceManager and Application
 * providers, passed on in that order, so callers using this name get DynamicRepository objects.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DynamicRepository under the name the app component uses; it is
 * DynamicRepository_Factory.
 */
public final class ChannelRepository {

  /**
   * Private, so the class holds only its static create.
   */
  private ChannelRepository() {
  }

  public static Factory<DynamicRepository> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> applicationProvider) {
    return DynamicRepository_Factory.create(serviceManagerProvider, applicationProvider);
  }
}

/*
 * Another static-only alias for ApiServiceFactory_Factory.create, so its factories build a fresh
 * ApiServiceFactory per get() just like the others.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactory under the name that DaggerChooseMaskComponent, DaggerGalleryComponent, TownsManListComponentImpl use; it is ApiServiceFactory_Factory.
 */
public final class ApiServiceFactoryFactory {

  /**
   * Blocks instantiation; the class exists only for its static method.
   */
  private ApiServiceFactoryFactory() {
  }

  public static Factory<ApiServiceFactory> create(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactory_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Static-only alias that forwards to ApiServiceFactoryT_Factory.create, so the factories it
 * returns behave identically.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryT under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryT_Factory.
 */
public final class ApiServiceFactoryTFactory {

  /**
   * Private to keep the class non-instantiable.
   */
  private ApiServiceFactoryTFactory() {
  }

  public static Factory<ApiServiceFactoryT> create(
      MembersInjector<ApiServiceFactoryT> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryT_Factory.create(membersInjector, applicationProvider);
  }
}

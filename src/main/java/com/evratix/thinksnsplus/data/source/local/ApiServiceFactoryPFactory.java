/*
 * Static-only alias forwarding to ApiServiceFactoryP_Factory.create, so its factories are
 * interchangeable with that class's own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryP under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryP_Factory.
 */
public final class ApiServiceFactoryPFactory {

  /**
   * Private to stop instantiation; only the static method is used.
   */
  private ApiServiceFactoryPFactory() {
  }

  public static Factory<ApiServiceFactoryP> create(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryP_Factory.create(membersInjector, applicationProvider);
  }
}

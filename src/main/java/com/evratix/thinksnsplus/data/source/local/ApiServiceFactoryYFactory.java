/*
 * Static-only alias forwarding to ApiServiceFactoryY_Factory.create, so its factories behave
 * exactly like that class's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryY under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryY_Factory.
 */
public final class ApiServiceFactoryYFactory {

  /**
   * Private so the class cannot be instantiated.
   */
  private ApiServiceFactoryYFactory() {
  }

  public static Factory<ApiServiceFactoryY> create(
      MembersInjector<ApiServiceFactoryY> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryY_Factory.create(membersInjector, applicationProvider);
  }
}

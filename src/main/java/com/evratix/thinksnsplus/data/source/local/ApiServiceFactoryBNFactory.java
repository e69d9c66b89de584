/*
 * Static-only alias that forwards to ApiServiceFactoryBN_Factory.create, so the factories it
 * returns are identical in behaviour.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBN under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryBN_Factory.
 */
public final class ApiServiceFactoryBNFactory {

  /**
   * Private to prevent instantiation; only the static method is meant to be used.
   */
  private ApiServiceFactoryBNFactory() {
  }

  public static Factory<ApiServiceFactoryBN> create(
      MembersInjector<ApiServiceFactoryBN> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryBN_Factory.create(membersInjector, applicationProvider);
  }
}

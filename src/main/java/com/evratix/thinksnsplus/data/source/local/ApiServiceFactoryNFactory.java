/*
 * Static-only alias that forwards to ApiServiceFactoryN_Factory.create, so it returns the same
 * kind of factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryN under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryN_Factory.
 */
public final class ApiServiceFactoryNFactory {

  /**
   * Private constructor so the class serves only its static create.
   */
  private ApiServiceFactoryNFactory() {
  }

  public static Factory<ApiServiceFactoryN> create(
      MembersInjector<ApiServiceFactoryN> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryN_Factory.create(membersInjector, applicationProvider);
  }
}

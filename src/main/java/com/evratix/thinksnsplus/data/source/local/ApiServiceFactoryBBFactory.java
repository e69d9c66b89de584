/*
 * Static-only alias whose create forwards both arguments unchanged to
 * ApiServiceFactoryBB_Factory.create, so its factories behave exactly like that class's own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBB under the name that TownsManListComponentImpl uses; it is ApiServiceFactoryBB_Factory.
 */
public final class ApiServiceFactoryBBFactory {

  /**
   * Private so the class is never instantiated; callers use only the static create.
   */
  private ApiServiceFactoryBBFactory() {
  }

  public static Factory<ApiServiceFactoryBB> create(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryBB_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Second static alias for ApiServiceFactoryP_Factory.create, interchangeable with
 * ApiServiceFactoryPFactory: each get() of the result builds a new ApiServiceFactoryP.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryP under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerMessageConversationComponent and others use; it is ApiServiceFactoryP_Factory.
 */
public final class ApiServiceFactoryQ {

  /**
   * Private constructor; the class offers only its static create.
   */
  private ApiServiceFactoryQ() {
  }

  public static Factory<ApiServiceFactoryP> create(
      MembersInjector<ApiServiceFactoryP> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryP_Factory.create(membersInjector, applicationProvider);
  }
}

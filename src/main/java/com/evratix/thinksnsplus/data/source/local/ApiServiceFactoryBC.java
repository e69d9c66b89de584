/*
 * Second static alias for ApiServiceFactoryBB_Factory.create, so it builds the same kind of
 * factory as ApiServiceFactoryBBFactory: each get() makes a fresh ApiServiceFactoryBB.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBB under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerMessageConversationComponent and others use; it is ApiServiceFactoryBB_Factory.
 */
public final class ApiServiceFactoryBC {

  /**
   * Private constructor keeps this a holder for the static create only.
   */
  private ApiServiceFactoryBC() {
  }

  public static Factory<ApiServiceFactoryBB> create(
      MembersInjector<ApiServiceFactoryBB> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryBB_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Holds no state and cannot be instantiated; create simply forwards to ApiServiceFactoryA, so each
 * call returns a new factory of that type.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactory under the name that DaggerMessageReviewComponent uses; it is ApiServiceFactoryA.
 */
public final class ApiServiceFactoryCreator {

  private ApiServiceFactoryCreator() {
  }

  public static Factory<ApiServiceFactory> create(
      MembersInjector<ApiServiceFactory> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryA.create(membersInjector, applicationProvider);
  }
}

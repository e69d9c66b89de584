/*
 * Hands the component's request for an ApiServiceFactoryK factory straight to
 * ApiServiceFactoryKFactory; nothing is stored here, and no instance of this holder can be made.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryK under the name that ChatComponentImpl uses; it is ApiServiceFactoryKFactory.
 */
public final class ApiServiceManagerFactory {

  private ApiServiceManagerFactory() {
  }

  public static Factory<ApiServiceFactoryK> create(
      MembersInjector<ApiServiceFactoryK> membersInjector, Provider<Application> applicationProvider) {
    // Arguments pass through unchanged, so any null check belongs to the delegate.
    return ApiServiceFactoryKFactory.create(membersInjector, applicationProvider);
  }
}

/*
 * Supplies Dagger factories whose get() returns a fresh ApiServiceFactoryBN, typed as the caller's
 * T, after its members are injected.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ApiServiceFactoryBN on every get(), from the Application, then runs its members injector.
 * The components that use this name (ChatComponentImpl, DaggerMessageGroupComponent) each call the source in this place by a name of their own, so the factory is typed by the caller.
 */
public final class ApiServiceSourceFactory {

  private ApiServiceSourceFactory() {
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      final MembersInjector<T> membersInjector, final Provider<Application> applicationProvider) {
    return new Factory<T>() {
      @Override
      public T get() {
        // The erased cast to T is not checked here, so a T that ApiServiceFactoryBN can't be
        // assigned to fails with ClassCastException where the caller uses the result.
        return MembersInjectors.injectMembers(
            membersInjector, (T) new ApiServiceFactoryBN(applicationProvider.get()));
      }
    };
  }
}

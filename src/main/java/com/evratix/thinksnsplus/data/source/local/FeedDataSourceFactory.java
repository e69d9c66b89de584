/*
 * Static generic create() returns an anonymous Factory that captures both arguments. Each get()
 * constructs an AdSource from the Application, casts it to T, injects it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AdSource on every get(), from the Application, then runs its members injector.
 * The components that use this name (DaggerGroupListComponent, DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent) each call the source in this place by a name of their own, so the factory is typed by the caller.
 */
public final class FeedDataSourceFactory {

  /**
   * Private, so only the static method is used.
   */
  private FeedDataSourceFactory() {
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      final MembersInjector<T> membersInjector, final Provider<Application> applicationProvider) {
    return new Factory<T>() {
      @Override
      public T get() {
        // The cast is unchecked and erased at runtime, so it never fails here; if T cannot hold an
        // AdSource, the ClassCastException appears where the caller uses the result.
        return MembersInjectors.injectMembers(
            membersInjector, (T) new AdSource(applicationProvider.get()));
      }
    };
  }
}

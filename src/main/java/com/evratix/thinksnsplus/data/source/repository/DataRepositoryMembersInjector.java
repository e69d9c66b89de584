/*
 * Delegates to DataRepository_MembersInjector.create, passing the application provider and the
 * source providers in the order received.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of the auth repository (DataRepository and the names it goes by) under the name a component uses; it is DataRepository_MembersInjector, which sets each given source by its type.
 */
public final class DataRepositoryMembersInjector {

  private DataRepositoryMembersInjector() {
  }

  /**
   * T may be DataRepository or any subclass, and the source list may be empty.
   */
  public static <T extends DataRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider, Provider<?>... sourceProviders) {
    return DataRepository_MembersInjector.create(applicationProvider, sourceProviders);
  }
}

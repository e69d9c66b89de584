/*
 * Two create overloads, told apart by their arguments, forward to DataRepository_MembersInjector
 * and DataRepository_Factory. The injector overload takes the application and source providers;
 * the factory overload takes a members injector and a service manager provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The members injector (and, with a service manager, the factory) of DataRepository under the
 * name the components use; it is DataRepository_MembersInjector and DataRepository_Factory.
 */
public final class CompositeRepositoryImplFactory {

  private CompositeRepositoryImplFactory() {
  }

  public static <T extends DataRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider, Provider<?>... sourceProviders) {
    return DataRepository_MembersInjector.create(applicationProvider, sourceProviders);
  }

  /**
   * This overload is not generic, unlike the injector one, and always yields a Factory of
   * DataRepository itself.
   */
  public static Factory<DataRepository> create(
      MembersInjector<DataRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return DataRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

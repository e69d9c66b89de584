/*
 * Holds only static create overloads, and the compiler picks one by the argument types. Passing
 * the application provider before the service-manager provider matches no overload and fails to
 * compile.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of BaseDynamicRepository under the name the components use (BaseDynamicRepository_
 * Factory); with a provider of the application alone, its members injector
 * (BaseDynamicRepository_MembersInjector); with a service manager and the application, the factory
 * of DynamicRepository (DynamicRepository_Factory).
 */
public final class DynamicRepositoryFactory {

  private DynamicRepositoryFactory() {
  }

  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseDynamicRepository_Factory.create(membersInjector, serviceManagerProvider);
  }

  /**
   * The injector is typed for BaseDynamicRepository itself, not a subclass.
   */
  public static MembersInjector<BaseDynamicRepository> create(Provider<Application> applicationProvider) {
    return BaseDynamicRepository_MembersInjector.create(applicationProvider);
  }

  /**
   * Unlike the first overload, no members injector is taken, because DynamicRepository_Factory
   * builds the repository from its two providers alone.
   */
  public static Factory<DynamicRepository> create(
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
    return DynamicRepository_Factory.create(serviceManagerProvider, applicationProvider);
  }
}

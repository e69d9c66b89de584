/*
 * Static shortcuts that return BaseDynamicRepository's members injector and factory, so a
 * component can reach both through this one class.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The members injector of BaseDynamicRepository under the name the components use; it is
 * BaseDynamicRepository_MembersInjector. With a members injector and a service manager, the
 * factory (BaseDynamicRepository_Factory).
 */
public final class ApplicationRepositoryFactory {

  /**
   * Private, so the class only serves its static methods.
   */
  private ApplicationRepositoryFactory() {
  }

  public static MembersInjector<BaseDynamicRepository> create(Provider<Application> applicationProvider) {
    return BaseDynamicRepository_MembersInjector.create(applicationProvider);
  }

  /**
   * The injector passed in is what the factory applies to each new repository, setting its
   * Application after the constructor.
   */
  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseDynamicRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

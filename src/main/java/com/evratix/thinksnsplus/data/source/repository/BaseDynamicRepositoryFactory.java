/*
 * Gives components a BaseDynamicRepository factory under another class name by delegating to
 * BaseDynamicRepository_Factory.create, so both names yield the same kind of factory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of BaseDynamicRepository under the name some components use; it is
 * BaseDynamicRepository_Factory.
 */
public final class BaseDynamicRepositoryFactory {

  /**
   * Private, so the class only serves its static create method.
   */
  private BaseDynamicRepositoryFactory() {
  }

  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseDynamicRepository_Factory.create(membersInjector, serviceManagerProvider);
  }
}

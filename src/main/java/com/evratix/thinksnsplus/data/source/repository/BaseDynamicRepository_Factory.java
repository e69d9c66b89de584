/*
 * Constructs BaseDynamicRepository through its ServiceManager constructor, then fills its injected
 * field with the members injector. The constructor runs first, so injected fields are still unset
 * inside it. Nothing is cached, so each get() pulls a fresh ServiceManager from its provider and
 * returns a new object.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new BaseDynamicRepository on every get(), then injects its Application.
 */
public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
  private final MembersInjector<BaseDynamicRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseDynamicRepository_Factory(
      MembersInjector<BaseDynamicRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseDynamicRepository get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BaseDynamicRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseDynamicRepository_Factory(membersInjector, serviceManagerProvider);
  }
}

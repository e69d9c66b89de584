/*
 * Builds CompositeRepositoryImpl through ConstructingFactory, using its constructor as a method
 * reference. Each get() constructs an instance from the current service manager and then injects
 * the DataRepository fields, so no instance is shared between calls.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CompositeRepositoryImpl on every get(), then runs its members injector.
 */
public final class CompositeRepositoryImpl_Factory {

  private CompositeRepositoryImpl_Factory() {
  }

  public static Factory<CompositeRepositoryImpl> create(
      MembersInjector<CompositeRepositoryImpl> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CompositeRepositoryImpl>(membersInjector, serviceManagerProvider, CompositeRepositoryImpl::new);
  }
}

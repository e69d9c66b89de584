/*
 * Produces BaseMessageRepository objects for the dependency graph: each get() pulls a
 * ServiceManager, runs the constructor, then lets the members injector set the five @Inject
 * fields. Until that injection step finishes the fields are null, so the constructor must not rely
 * on them.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new BaseMessageRepository on every get(), then injects its members.
 */
public final class BaseMessageRepositoryFactory implements Factory<BaseMessageRepository> {
  private final MembersInjector<BaseMessageRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseMessageRepositoryFactory(
      MembersInjector<BaseMessageRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseMessageRepository get() {
    // injectMembers returns the same object it injected, which is what callers receive; no
    // instance is kept between calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BaseMessageRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseMessageRepository> create(
      MembersInjector<BaseMessageRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseMessageRepositoryFactory(membersInjector, serviceManagerProvider);
  }
}

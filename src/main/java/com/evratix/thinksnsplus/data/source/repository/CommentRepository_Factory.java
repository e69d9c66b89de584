/*
 * Hands ConstructingFactory the CommentRepository constructor as a method reference. Each get()
 * constructs one from the service manager and then injects its members; the class itself has only
 * this static create.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentRepository on every get(), then runs its members injector.
 */
public final class CommentRepository_Factory {

  private CommentRepository_Factory() {
  }

  public static Factory<CommentRepository> create(
      MembersInjector<CommentRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<CommentRepository>(membersInjector, serviceManagerProvider, CommentRepository::new);
  }
}

/*
 * Provides CommentRepositoryFactory objects to the dependency graph and also stands behind
 * CommentRepositoryFactoryFactory.create, which returns an instance of this class. create binds a
 * members injector and an Application provider; each get() constructs a new object from the
 * provided Application and then lets the injector fill in its members. No instance is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentRepositoryFactory under the name that DynamicDetailComponent uses: builds a new CommentRepositoryFactory on every get(), from the Application, then runs its members injector.
 */
public final class CommentRepositoryFactory_Factory implements Factory<CommentRepositoryFactory> {
  private final MembersInjector<CommentRepositoryFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentRepositoryFactory_Factory(
      MembersInjector<CommentRepositoryFactory> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Only checked when assertions are enabled; otherwise a null provider is stored and the first
    // get() fails with a NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentRepositoryFactory get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentRepositoryFactory(applicationProvider.get()));
  }

  public static Factory<CommentRepositoryFactory> create(
      MembersInjector<CommentRepositoryFactory> membersInjector, Provider<Application> applicationProvider) {
    return new CommentRepositoryFactory_Factory(membersInjector, applicationProvider);
  }
}

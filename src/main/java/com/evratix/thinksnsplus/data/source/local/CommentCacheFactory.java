/*
 * Creates CommentCache objects for the dependency graph: create stores a members injector and an
 * Application provider, and each get() reads the provider, constructs the cache, then runs the
 * injector on it, in that order since members can only be injected into an existing object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentCache under the name that MineV2PresenterComponentImpl uses: builds a new CommentCache on every get(), from the Application, then runs its members injector.
 */
public final class CommentCacheFactory implements Factory<CommentCache> {
  private final MembersInjector<CommentCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentCacheFactory(
      MembersInjector<CommentCache> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Active only when assertions are enabled; a null provider otherwise slips through and
    // surfaces as a NullPointerException on the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentCache(applicationProvider.get()));
  }

  public static Factory<CommentCache> create(
      MembersInjector<CommentCache> membersInjector, Provider<Application> applicationProvider) {
    return new CommentCacheFactory(membersInjector, applicationProvider);
  }
}

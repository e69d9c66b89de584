/*
 * Turns an Application provider into fresh CommentedCacheSource objects: create stores a members
 * injector with that provider, and every get() constructs a source first and then lets the
 * injector fill in its members, because injection needs an existing object. Nothing is kept
 * between calls, so each request gets its own instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentedCacheSource under the name that BillComponentImpl uses: builds a new CommentedCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class CommentedCacheSourceFactory implements Factory<CommentedCacheSource> {
  private final MembersInjector<CommentedCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentedCacheSourceFactory(
      MembersInjector<CommentedCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Effective only with assertions enabled; otherwise a null provider is stored and the first
    // get() fails with a NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentedCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentedCacheSource(applicationProvider.get()));
  }

  public static Factory<CommentedCacheSource> create(
      MembersInjector<CommentedCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommentedCacheSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Hands out CommentCacheSource objects: create binds a members injector and an Application
 * provider into a factory, and get() builds one source per call, calling the constructor with the
 * provided Application before the injector runs on the result. Nothing is remembered between
 * calls, so each request gets its own instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentCacheSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new CommentCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class CommentCacheSourceFactory implements Factory<CommentCacheSource> {
  private final MembersInjector<CommentCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentCacheSourceFactory(
      MembersInjector<CommentCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Checked only with assertions enabled; otherwise a null provider is kept and the first get()
    // throws NullPointerException.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentCacheSource(applicationProvider.get()));
  }

  public static Factory<CommentCacheSource> create(
      MembersInjector<CommentCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommentCacheSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Turns an Application provider into new CommentLocalSource objects;
 * CommentLocalSourceFactory.create and CommentFactory.create both return an instance of this
 * class, so changes here reach every caller of those names too. get() constructs first and injects
 * second, and keeps nothing between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CommentLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class CommentLocalSource_Factory implements Factory<CommentLocalSource> {
  private final MembersInjector<CommentLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentLocalSource_Factory(
      MembersInjector<CommentLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Enforced only when assertions are enabled; otherwise a null provider is stored and throws
    // NullPointerException on the first get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentLocalSource(applicationProvider.get()));
  }

  public static Factory<CommentLocalSource> create(
      MembersInjector<CommentLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommentLocalSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Builds CommentSource objects for the dependency graph and stands behind
 * CommentSourceFactory.create, which returns an instance of this class. get() asks the provider
 * for the Application, constructs the source, then runs the members injector on it; nothing is
 * cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentSource under the name that FriendRequestComponentImpl uses: builds a new CommentSource on every get(), from the Application, then runs its members injector.
 */
public final class CommentSource_Factory implements Factory<CommentSource> {
  private final MembersInjector<CommentSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentSource_Factory(
      MembersInjector<CommentSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Runs only with assertions enabled; without them a null provider is stored and throws
    // NullPointerException on the first get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentSource(applicationProvider.get()));
  }

  public static Factory<CommentSource> create(
      MembersInjector<CommentSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommentSource_Factory(membersInjector, applicationProvider);
  }
}

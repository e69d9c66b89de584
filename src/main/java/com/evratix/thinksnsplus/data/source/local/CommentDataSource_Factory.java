/*
 * Produces CommentDataSource objects with an exact element type, unlike the generic create in
 * CommentDataSourceFactory: get() asks the provider for the Application, constructs the source,
 * and passes it through the members injector. Each call yields a new instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentDataSource: builds a new CommentDataSource on every get(), from the Application, then runs its members injector.
 */
public final class CommentDataSource_Factory implements Factory<CommentDataSource> {
  private final MembersInjector<CommentDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentDataSource_Factory(
      MembersInjector<CommentDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Without enabled assertions this check is skipped, so a null provider is stored and fails
    // with a NullPointerException on the first get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentDataSource(applicationProvider.get()));
  }

  public static Factory<CommentDataSource> create(
      MembersInjector<CommentDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommentDataSource_Factory(membersInjector, applicationProvider);
  }
}

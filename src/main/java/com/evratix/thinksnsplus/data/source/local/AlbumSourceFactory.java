/*
 * Dagger factory. Each get() takes the Application from its provider, builds a new AlbumSource,
 * runs the members injector on it and returns it. No instance is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AlbumSource under the name that SelectFriendsComponentImpl uses: builds a new AlbumSource on every get(), from the Application, then runs its members injector.
 */
public final class AlbumSourceFactory implements Factory<AlbumSource> {
  private final MembersInjector<AlbumSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AlbumSourceFactory(
      MembersInjector<AlbumSource> membersInjector, Provider<Application> applicationProvider) {
    // The asserts run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlbumSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AlbumSource(applicationProvider.get()));
  }

  public static Factory<AlbumSource> create(
      MembersInjector<AlbumSource> membersInjector, Provider<Application> applicationProvider) {
    return new AlbumSourceFactory(membersInjector, applicationProvider);
  }
}

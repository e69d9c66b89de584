/*
 * Dagger's Provider for FriendDataSource. Its inputs are fixed when the factory is built, and each
 * get() makes a fresh instance, with no reuse between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FriendDataSource under the name that DaggerGroupListComponent uses: builds a new FriendDataSource on every get(), from the Application, then runs its members injector.
 */
public final class FriendDataSourceFactory implements Factory<FriendDataSource> {
  private final MembersInjector<FriendDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FriendDataSourceFactory(
      MembersInjector<FriendDataSource> membersInjector, Provider<Application> applicationProvider) {
    // assert applies only when assertions are enabled. Otherwise a null application provider is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FriendDataSource get() {
    // Injection runs only after the constructor, so injected members are not yet set while
    // FriendDataSource is being constructed.
    return MembersInjectors.injectMembers(
        membersInjector, new FriendDataSource(applicationProvider.get()));
  }

  public static Factory<FriendDataSource> create(
      MembersInjector<FriendDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new FriendDataSourceFactory(membersInjector, applicationProvider);
  }
}

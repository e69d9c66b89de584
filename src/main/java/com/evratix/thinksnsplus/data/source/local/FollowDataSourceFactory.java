/*
 * Gives Dagger a Provider for FollowDataSource. Both dependencies are fixed when the factory is
 * made, and get() keeps no reference to the objects it has already built.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowDataSource under the name that DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent use: builds a new FollowDataSource on every get(), from the Application, then runs its members injector.
 */
public final class FollowDataSourceFactory implements Factory<FollowDataSource> {
  private final MembersInjector<FollowDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowDataSourceFactory(
      MembersInjector<FollowDataSource> membersInjector, Provider<Application> applicationProvider) {
    // assert runs only when assertions are enabled. When they are off, a null application provider
    // is stored anyway and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowDataSource get() {
    // Member injection runs only after the constructor returns, so injected fields are still unset
    // while the FollowDataSource constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowDataSource(applicationProvider.get()));
  }

  public static Factory<FollowDataSource> create(
      MembersInjector<FollowDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new FollowDataSourceFactory(membersInjector, applicationProvider);
  }
}

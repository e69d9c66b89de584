/*
 * An unscoped provider for the a-package DynamicDataSource. The static create is the same as
 * calling the constructor. Every get() produces a separate instance, first constructed from the
 * current Application and then member-injected.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicDataSource under the name that DaggerDynamicComponent uses: builds a new DynamicDataSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicDataSourceFactory implements Factory<DynamicDataSource> {
  private final MembersInjector<DynamicDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicDataSourceFactory(
      MembersInjector<DynamicDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDataSource get() {
    // injectMembers hands back the very object it received, so the returned value is the new
    // DynamicDataSource, not a copy or a proxy.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicDataSource(applicationProvider.get()));
  }

  public static Factory<DynamicDataSource> create(
      MembersInjector<DynamicDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicDataSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for the a-package DataSourceRef. create returns it as the Factory
 * interface, so callers never depend on this concrete class. Each get() makes a new instance and
 * injects it before returning.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DataSourceRef under the name that DaggerEditGroupOwnerComponent uses: builds a new DataSourceRef on every get(), from the Application, then runs its members injector.
 */
public final class DataSourceProviderRef implements Factory<DataSourceRef> {
  private final MembersInjector<DataSourceRef> membersInjector;

  private final Provider<Application> applicationProvider;

  public DataSourceProviderRef(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSourceRef get() {
    // The constructor must finish before injectMembers can run, so injected fields are not yet
    // available inside the DataSourceRef constructor chain.
    return MembersInjectors.injectMembers(
        membersInjector, new DataSourceRef(applicationProvider.get()));
  }

  public static Factory<DataSourceRef> create(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    return new DataSourceProviderRef(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider that, unlike AccountDataSource.create, constructs AccountDataSource itself.
 * Each get() reads the Application provider, builds a new AccountDataSource and member-injects it.
 * The static create is the same as calling the constructor and returns the Factory interface type.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountDataSource under the name that DaggerDynamicViewSettingComponent, DaggerGalleryComponent, DaggerMessageGroupComponent and others use: builds a new AccountDataSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountDataSourceFactory implements Factory<AccountDataSource> {
  private final MembersInjector<AccountDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountDataSourceFactory(
      MembersInjector<AccountDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountDataSource get() {
    // The object is constructed first and injected afterward, so the LocalSettingSource
    // constructor runs before any injected field is set. injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountDataSource(applicationProvider.get()));
  }

  public static Factory<AccountDataSource> create(
      MembersInjector<AccountDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountDataSourceFactory(membersInjector, applicationProvider);
  }
}

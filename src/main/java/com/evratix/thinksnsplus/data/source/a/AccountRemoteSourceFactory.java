/*
 * Dagger Factory binding: each get() asks the provider for the Application, constructs an
 * AccountRemoteSource with it, then lets the members injector fill its injected fields before
 * returning it. No instance is kept, so two calls give two objects.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountRemoteSource under the name that DaggerEditGroupOwnerComponent, DaggerDynamicComponent, DaggerMessageReviewComponent use: builds a new AccountRemoteSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountRemoteSourceFactory implements Factory<AccountRemoteSource> {
  private final MembersInjector<AccountRemoteSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountRemoteSourceFactory(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    // Assertions are off unless the runtime enables them, so null inputs usually get through and
    // surface only in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountRemoteSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AccountRemoteSource(applicationProvider.get()));
  }

  /**
   * Returns a new factory on each call; nothing is shared between factories.
   */
  public static Factory<AccountRemoteSource> create(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountRemoteSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger factory. create() keeps the two providers, and each get() takes the Application from its
 * provider, constructs the source, passes it through MembersInjectors.injectMembers and returns
 * it. Nothing is cached, so every get() yields a new source.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AccountRemoteSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountRemoteSource_Factory implements Factory<AccountRemoteSource> {
  private final MembersInjector<AccountRemoteSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountRemoteSource_Factory(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    // Java runs assert statements only when assertions are enabled. Without them a null provider
    // is stored here and throws NullPointerException at the first get().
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

  public static Factory<AccountRemoteSource> create(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountRemoteSource_Factory(membersInjector, applicationProvider);
  }
}

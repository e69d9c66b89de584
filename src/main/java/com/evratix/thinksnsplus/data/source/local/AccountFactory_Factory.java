/*
 * An unscoped provider that constructs AccountFactory instances directly, unlike
 * AccountFactory.create, which delegates to AccountLocalSource_Factory. Each get() builds and
 * injects a new instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountFactory under the name that CompleteUserInfoComponentImpl uses: builds a new AccountFactory on every get(), from the Application, then runs its members injector.
 */
public final class AccountFactory_Factory implements Factory<AccountFactory> {
  private final MembersInjector<AccountFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountFactory_Factory(
      MembersInjector<AccountFactory> membersInjector, Provider<Application> applicationProvider) {
    // Evaluated only when assertions are enabled. A null input otherwise passes silently and fails
    // once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountFactory get() {
    // The Application is read from the provider on each call, and injection runs only after
    // construction completes.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountFactory(applicationProvider.get()));
  }

  public static Factory<AccountFactory> create(
      MembersInjector<AccountFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AccountFactory_Factory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for AccountLocalDataSource, which is a CollectLocalSource subclass. The
 * constructor or create keeps the two inputs. Every get() creates a distinct
 * AccountLocalDataSource, so nothing it holds is shared between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AccountLocalDataSource under the name that DaggerGroupListComponent uses: builds a new AccountLocalDataSource on every get(), from the Application, then runs its members injector.
 */
public final class AccountLocalDataSourceFactory implements Factory<AccountLocalDataSource> {
  private final MembersInjector<AccountLocalDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountLocalDataSourceFactory(
      MembersInjector<AccountLocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts have no effect unless assertions are enabled, so null inputs cannot be assumed
    // to be rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountLocalDataSource get() {
    // The CollectLocalSource constructor completes before injectMembers runs, and the same new
    // instance is what the method returns.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountLocalDataSource(applicationProvider.get()));
  }

  public static Factory<AccountLocalDataSource> create(
      MembersInjector<AccountLocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new AccountLocalDataSourceFactory(membersInjector, applicationProvider);
  }
}

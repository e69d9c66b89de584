/*
 * Supplies a new WithdrawalsCacheSource to each injection site. get() takes the Application from
 * the provider and constructs the source, whose constructor already looks up its DAO, then runs
 * the members injector and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WithdrawalsCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class WithdrawalsCacheSourceFactory implements Factory<WithdrawalsCacheSource> {
  private final MembersInjector<WithdrawalsCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WithdrawalsCacheSourceFactory(
      MembersInjector<WithdrawalsCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WithdrawalsCacheSource get() {
    // Building a new source on each call also repeats the DAO lookup each time.
    return MembersInjectors.injectMembers(
        membersInjector, new WithdrawalsCacheSource(applicationProvider.get()));
  }

  public static Factory<WithdrawalsCacheSource> create(
      MembersInjector<WithdrawalsCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new WithdrawalsCacheSourceFactory(membersInjector, applicationProvider);
  }
}

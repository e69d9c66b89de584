/*
 * Dagger Factory that produces DynamicLocalSource objects. The constructor, or create(), stores a
 * members injector and an Application provider, and every get() reads the provider, builds a new
 * instance, lets the injector fill its injected members and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, WalletComponentImpl use: builds a new DynamicLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicLocalSource_Factory implements Factory<DynamicLocalSource> {
  private final MembersInjector<DynamicLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicLocalSource_Factory(
      MembersInjector<DynamicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when Java assertions are on; with them off, a null is stored and only shows up
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicLocalSource get() {
    // Each call makes a separate object, so no state is shared between callers.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicLocalSource(applicationProvider.get()));
  }

  public static Factory<DynamicLocalSource> create(
      MembersInjector<DynamicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicLocalSource_Factory(membersInjector, applicationProvider);
  }
}

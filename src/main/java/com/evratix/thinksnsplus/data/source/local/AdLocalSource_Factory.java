/*
 * Dagger factory that returns a new AdLocalSource on each get(). Its two providers are fixed at
 * construction, and the members injector runs on every instance after the constructor. create()
 * only wraps the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AdLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, WalletComponentImpl use: builds a new AdLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class AdLocalSource_Factory implements Factory<AdLocalSource> {
  private final MembersInjector<AdLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AdLocalSource_Factory(
      MembersInjector<AdLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts take effect only with Java assertions enabled. Otherwise a null argument shows
    // up later, as NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdLocalSource get() {
    // injectMembers returns the same instance it was given, so the injected object is the one
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new AdLocalSource(applicationProvider.get()));
  }

  public static Factory<AdLocalSource> create(
      MembersInjector<AdLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new AdLocalSource_Factory(membersInjector, applicationProvider);
  }
}

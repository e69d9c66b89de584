/*
 * Serves as Dagger's Provider for FollowLocalSource. Its dependencies are fixed at construction,
 * and get() is the only place an object is made, with nothing reused between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowLocalSource under the name that WalletComponentImpl uses: builds a new FollowLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class FollowLocalSource_Factory implements Factory<FollowLocalSource> {
  private final MembersInjector<FollowLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowLocalSource_Factory(
      MembersInjector<FollowLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // assert only checks when assertions are enabled. With them off, a null application provider
    // is kept and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowLocalSource get() {
    // Injection follows construction, so injected members are still unset inside the
    // FollowLocalSource constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowLocalSource(applicationProvider.get()));
  }

  public static Factory<FollowLocalSource> create(
      MembersInjector<FollowLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new FollowLocalSource_Factory(membersInjector, applicationProvider);
  }
}

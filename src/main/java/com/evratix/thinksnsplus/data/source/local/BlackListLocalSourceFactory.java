/*
 * Makes BlackListLocalSource objects from a members injector and an Application provider fixed at
 * construction; no object is kept, so get() never returns the same instance twice.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of BlackListLocalSource under the name that DaggerHomeCircleListComponent uses: builds a new BlackListLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class BlackListLocalSourceFactory implements Factory<BlackListLocalSource> {
  private final MembersInjector<BlackListLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public BlackListLocalSourceFactory(
      MembersInjector<BlackListLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // The null checks act only with assertions enabled; a null that slips through is stored and
    // later makes get() throw NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlackListLocalSource get() {
    // Injection follows construction, so the constructor sees only the Application, never injected
    // members.
    return MembersInjectors.injectMembers(
        membersInjector, new BlackListLocalSource(applicationProvider.get()));
  }

  public static Factory<BlackListLocalSource> create(
      MembersInjector<BlackListLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new BlackListLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Turns a members injector and an Application provider, both fixed at construction, into
 * AuthInfoSource objects on request; nothing is cached, so every get() returns a distinct, freshly
 * injected instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AuthInfoSource under the name that CompleteUserInfoComponentImpl uses: builds a new AuthInfoSource on every get(), from the Application, then runs its members injector.
 */
public final class AuthInfoSource_Factory implements Factory<AuthInfoSource> {
  private final MembersInjector<AuthInfoSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AuthInfoSource_Factory(
      MembersInjector<AuthInfoSource> membersInjector, Provider<Application> applicationProvider) {
    // A null argument is stopped here only when assertions are enabled; otherwise it is stored and
    // the first get() throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthInfoSource get() {
    // The constructor runs before the injector, so injected members are unset until this call
    // returns the object.
    return MembersInjectors.injectMembers(
        membersInjector, new AuthInfoSource(applicationProvider.get()));
  }

  public static Factory<AuthInfoSource> create(
      MembersInjector<AuthInfoSource> membersInjector, Provider<Application> applicationProvider) {
    return new AuthInfoSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Lets the dependency graph obtain ImSource objects. create() and the constructor only store the
 * members injector and the Application provider. Every later get() pulls an Application,
 * constructs the source with it and returns the result of MembersInjectors.injectMembers on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ImSource under the name that CompleteUserInfoComponentImpl uses: builds a new ImSource on every get(), from the Application, then runs its members injector.
 */
public final class ImSource_Factory implements Factory<ImSource> {
  private final MembersInjector<ImSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ImSource_Factory(
      MembersInjector<ImSource> membersInjector, Provider<Application> applicationProvider) {
    // Java asserts fire only when assertions are enabled; otherwise a null provider is stored
    // silently and the first get() throws a NullPointerException instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ImSource(applicationProvider.get()));
  }

  public static Factory<ImSource> create(
      MembersInjector<ImSource> membersInjector, Provider<Application> applicationProvider) {
    return new ImSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies CommonSource objects on demand: create binds a members injector to an Application
 * provider, and each get() builds a new source from the provided Application before the injector
 * runs on it. No instance is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommonSource under the name that CompleteUserInfoComponentImpl uses: builds a new CommonSource on every get(), from the Application, then runs its members injector.
 */
public final class CommonSource_Factory implements Factory<CommonSource> {
  private final MembersInjector<CommonSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommonSource_Factory(
      MembersInjector<CommonSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Only checked with assertions on; otherwise a null provider is accepted and throws
    // NullPointerException at the first get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonSource get() {
    // injectMembers returns the object it was handed, so the caller gets this new CommonSource.
    return MembersInjectors.injectMembers(
        membersInjector, new CommonSource(applicationProvider.get()));
  }

  public static Factory<CommonSource> create(
      MembersInjector<CommonSource> membersInjector, Provider<Application> applicationProvider) {
    return new CommonSource_Factory(membersInjector, applicationProvider);
  }
}

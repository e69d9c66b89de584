/*
 * Dagger factory for DraftLocalSource: create() and the constructor hold the members injector and
 * Application provider, and each get() makes a new source from the provider's Application, then
 * injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DraftLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DraftLocalSource_Factory implements Factory<DraftLocalSource> {
  private final MembersInjector<DraftLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DraftLocalSource_Factory(
      MembersInjector<DraftLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled; with them off, a null is kept until get()
    // fails.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DraftLocalSource get() {
    // Injection happens after the constructor, and no instance is reused across calls.
    return MembersInjectors.injectMembers(
        membersInjector, new DraftLocalSource(applicationProvider.get()));
  }

  public static Factory<DraftLocalSource> create(
      MembersInjector<DraftLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DraftLocalSource_Factory(membersInjector, applicationProvider);
  }
}

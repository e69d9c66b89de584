/*
 * Dagger factory for DigCacheSource: the two inputs are fixed at creation, and each get() asks the
 * provider for the Application, builds a new source and hands it to the members injector, which
 * returns that same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DigCacheSource under the name that BillComponentImpl uses: builds a new DigCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class DigCacheSourceFactory implements Factory<DigCacheSource> {
  private final MembersInjector<DigCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DigCacheSourceFactory(
      MembersInjector<DigCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Only enforced when assertions are on; otherwise a null input fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigCacheSource get() {
    // Injection follows construction, so the constructor never sees injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new DigCacheSource(applicationProvider.get()));
  }

  public static Factory<DigCacheSource> create(
      MembersInjector<DigCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new DigCacheSourceFactory(membersInjector, applicationProvider);
  }
}

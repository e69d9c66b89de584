/*
 * Dagger's Provider for HistoryLocalSource. Its dependencies are fixed when the factory is made,
 * and each get() returns a separate object, caching none.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of HistoryLocalSource under the name that DaggerDynamicViewSettingComponent uses: builds a new HistoryLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class HistoryLocalSourceFactory implements Factory<HistoryLocalSource> {
  private final MembersInjector<HistoryLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public HistoryLocalSourceFactory(
      MembersInjector<HistoryLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // assert checks only when assertions are enabled. Otherwise a null application provider is
    // kept and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryLocalSource get() {
    // The object is constructed before the members injector runs, so its constructor cannot use
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new HistoryLocalSource(applicationProvider.get()));
  }

  public static Factory<HistoryLocalSource> create(
      MembersInjector<HistoryLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new HistoryLocalSourceFactory(membersInjector, applicationProvider);
  }
}

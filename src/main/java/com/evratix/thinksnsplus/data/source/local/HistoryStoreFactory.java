/*
 * Dagger's Provider for HistoryStore. Its inputs are fixed at construction, and every get() makes
 * a separate instance, with no caching.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of HistoryStore under the name that DaggerAppComponent uses: builds a new HistoryStore on every get(), from the Application, then runs its members injector.
 */
public final class HistoryStoreFactory implements Factory<HistoryStore> {
  private final MembersInjector<HistoryStore> membersInjector;

  private final Provider<Application> applicationProvider;

  public HistoryStoreFactory(
      MembersInjector<HistoryStore> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. Otherwise a null application provider is accepted
    // and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryStore get() {
    // Member injection follows the constructor, so injected fields are not yet set while
    // HistoryStore is being constructed.
    return MembersInjectors.injectMembers(
        membersInjector, new HistoryStore(applicationProvider.get()));
  }

  public static Factory<HistoryStore> create(
      MembersInjector<HistoryStore> membersInjector, Provider<Application> applicationProvider) {
    return new HistoryStoreFactory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for the a-package HistorySource. Construction stores the two inputs. Each
 * get() pulls the Application, builds a new HistorySource and runs member injection on it before
 * returning.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of HistorySource under the name that DaggerMessageReviewComponent uses: builds a new HistorySource on every get(), from the Application, then runs its members injector.
 */
public final class HistorySourceFactory implements Factory<HistorySource> {
  private final MembersInjector<HistorySource> membersInjector;

  private final Provider<Application> applicationProvider;

  public HistorySourceFactory(
      MembersInjector<HistorySource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts do nothing unless assertions are enabled, so they cannot be relied on to
    // reject null inputs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistorySource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HistorySource(applicationProvider.get()));
  }

  public static Factory<HistorySource> create(
      MembersInjector<HistorySource> membersInjector, Provider<Application> applicationProvider) {
    return new HistorySourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for the a-package DraftSource. It keeps a members injector and an
 * Application provider, and each get() constructs, injects and returns a new instance that it does
 * not keep.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DraftSource under the name that DaggerMessageReviewComponent uses: builds a new DraftSource on every get(), from the Application, then runs its members injector.
 */
public final class DraftSourceFactory implements Factory<DraftSource> {
  private final MembersInjector<DraftSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DraftSourceFactory(
      MembersInjector<DraftSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. With them off, a null argument is accepted here
    // and the failure shows up at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DraftSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DraftSource(applicationProvider.get()));
  }

  public static Factory<DraftSource> create(
      MembersInjector<DraftSource> membersInjector, Provider<Application> applicationProvider) {
    return new DraftSourceFactory(membersInjector, applicationProvider);
  }
}

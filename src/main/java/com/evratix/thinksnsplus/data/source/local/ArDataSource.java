/*
 * Holds the members injector and Application provider given at construction; create() and the
 * public constructor give the same factory, and nothing built by get() is cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AqDataSource under the name that DaggerMessageConversationComponent uses: builds a new AqDataSource on every get(), from the Application, then runs its members injector.
 */
public final class ArDataSource implements Factory<AqDataSource> {
  private final MembersInjector<AqDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ArDataSource(
      MembersInjector<AqDataSource> membersInjector, Provider<Application> applicationProvider) {
    // A null argument is caught here only when assertions are enabled; otherwise it is stored and
    // surfaces at get() as a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AqDataSource get() {
    // Members are injected only after the constructor returns, so the constructor can't rely on
    // them.
    return MembersInjectors.injectMembers(
        membersInjector, new AqDataSource(applicationProvider.get()));
  }

  public static Factory<AqDataSource> create(
      MembersInjector<AqDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new ArDataSource(membersInjector, applicationProvider);
  }
}

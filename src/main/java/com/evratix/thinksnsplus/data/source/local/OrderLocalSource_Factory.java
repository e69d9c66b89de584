/*
 * Supplies OrderLocalSource objects to Dagger without keeping any, so each get() gives a separate
 * object. Members are injected after construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new OrderLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  /**
   * Runs on each new object once its constructor returns.
   */
  private final MembersInjector<OrderLocalSource> membersInjector;

  /**
   * Queried on every get(), so nothing is cached.
   */
  private final Provider<Application> applicationProvider;

  public OrderLocalSource_Factory(
      MembersInjector<OrderLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderLocalSource(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<OrderLocalSource> create(
      MembersInjector<OrderLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new OrderLocalSource_Factory(membersInjector, applicationProvider);
  }
}

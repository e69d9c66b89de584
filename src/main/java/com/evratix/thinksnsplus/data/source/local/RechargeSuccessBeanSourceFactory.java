/*
 * Holds no instance between calls, so each get() yields a separate RechargeSuccessBeanSource;
 * create() is the static entry point and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RechargeSuccessBeanSource on every get(), from the Application, then runs its
 * members injector.
 */
public final class RechargeSuccessBeanSourceFactory implements Factory<RechargeSuccessBeanSource> {
  private final MembersInjector<RechargeSuccessBeanSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RechargeSuccessBeanSourceFactory(
      MembersInjector<RechargeSuccessBeanSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; a null argument otherwise surfaces later, when
    // get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeSuccessBeanSource get() {
    // Constructs with a freshly provided Application, then injectMembers runs the injector on that
    // same object and returns it.
    return MembersInjectors.injectMembers(
        membersInjector, new RechargeSuccessBeanSource(applicationProvider.get()));
  }

  public static Factory<RechargeSuccessBeanSource> create(
      MembersInjector<RechargeSuccessBeanSource> membersInjector, Provider<Application> applicationProvider) {
    return new RechargeSuccessBeanSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Holds no object between calls, so every get() yields a separate RewardSource; create() wraps
 * both dependencies and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RewardSource on every get(), from the Application, then runs its members injector.
 */
public final class RewardSource_Factory implements Factory<RewardSource> {
  private final MembersInjector<RewardSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public RewardSource_Factory(
      MembersInjector<RewardSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null shows up later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RewardSource get() {
    // Construction comes first; injectMembers then runs the injector on that object and returns it
    // unchanged in identity.
    return MembersInjectors.injectMembers(
        membersInjector, new RewardSource(applicationProvider.get()));
  }

  public static Factory<RewardSource> create(
      MembersInjector<RewardSource> membersInjector, Provider<Application> applicationProvider) {
    return new RewardSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Keeps a members injector and an Application provider for the factory's whole life and combines
 * them on each get(); BannerCacheSource objects are never reused, so every caller gets its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of BannerCacheSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new BannerCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class BannerCacheSourceFactory implements Factory<BannerCacheSource> {
  private final MembersInjector<BannerCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public BannerCacheSourceFactory(
      MembersInjector<BannerCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts fire only with assertions enabled; without them a null is kept and surfaces as
    // a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BannerCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BannerCacheSource(applicationProvider.get()));
  }

  /**
   * Static creator used in place of the constructor; both give identical factories.
   */
  public static Factory<BannerCacheSource> create(
      MembersInjector<BannerCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new BannerCacheSourceFactory(membersInjector, applicationProvider);
  }
}

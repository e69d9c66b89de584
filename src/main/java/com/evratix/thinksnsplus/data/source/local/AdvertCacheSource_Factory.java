/*
 * Dagger factory. create() stores the injector and the Application provider, and each get()
 * constructs a fresh AdvertCacheSource, injects its members and returns it. Because nothing is
 * cached, two calls give two separate sources over the same stored adverts.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AdvertCacheSource under the name that DynamicDetailComponent uses: builds a new AdvertCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class AdvertCacheSource_Factory implements Factory<AdvertCacheSource> {
  private final MembersInjector<AdvertCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public AdvertCacheSource_Factory(
      MembersInjector<AdvertCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // The null checks are Java asserts, so they apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AdvertCacheSource(applicationProvider.get()));
  }

  public static Factory<AdvertCacheSource> create(
      MembersInjector<AdvertCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new AdvertCacheSource_Factory(membersInjector, applicationProvider);
  }
}

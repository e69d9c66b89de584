/*
 * Produces ConfigCacheSource objects for the dependency graph: create pairs a members injector
 * with an Application provider, and each get() constructs a source from the provided Application
 * and then runs the injector on that same object. Every call returns a distinct instance, since
 * nothing is stored after construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ConfigCacheSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use: builds a new ConfigCacheSource on every get(), from the Application, then runs its members injector.
 */
public final class ConfigCacheSourceFactory implements Factory<ConfigCacheSource> {
  private final MembersInjector<ConfigCacheSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ConfigCacheSourceFactory(
      MembersInjector<ConfigCacheSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Active only with assertions enabled; otherwise a null provider is stored and the first get()
    // throws NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ConfigCacheSource(applicationProvider.get()));
  }

  public static Factory<ConfigCacheSource> create(
      MembersInjector<ConfigCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConfigCacheSourceFactory(membersInjector, applicationProvider);
  }
}

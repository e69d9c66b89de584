/*
 * Builds ConfigSource objects on demand: create wires a members injector and an Application
 * provider into a new factory, and every get() constructs the source before injecting its members,
 * keeping nothing between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ConfigSource under the name that HomeComponentImpl, RecommendListComponentImpl use: builds a new ConfigSource on every get(), from the Application, then runs its members injector.
 */
public final class ConfigSourceFactory implements Factory<ConfigSource> {
  private final MembersInjector<ConfigSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ConfigSourceFactory(
      MembersInjector<ConfigSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Enforced only when assertions are enabled; otherwise a null provider is stored and the first
    // get() throws NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigSource get() {
    // Returns the object constructed here, after the injector has run on it.
    return MembersInjectors.injectMembers(
        membersInjector, new ConfigSource(applicationProvider.get()));
  }

  public static Factory<ConfigSource> create(
      MembersInjector<ConfigSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConfigSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies SettingSource objects: every get takes the Application from its provider, builds a new
 * SettingSource, and passes it through MembersInjectors.injectMembers, which applies the stored
 * injector and returns the same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SettingSource on every get(), from the Application, then runs its members injector.
 */
public final class SettingSourceFactory implements Factory<SettingSource> {
  private final MembersInjector<SettingSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SettingSourceFactory(
      MembersInjector<SettingSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks apply only when Java assertions are enabled; with them disabled, a null is kept
    // until get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SettingSource(applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SettingSource> create(
      MembersInjector<SettingSource> membersInjector, Provider<Application> applicationProvider) {
    return new SettingSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * get calls the Application provider, constructs a new SettingCache from the result, and runs the
 * stored members injector on it through MembersInjectors.injectMembers, which returns that same
 * object, so repeated calls never share an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SettingCache on every get(), from the Application, then runs its members injector.
 */
public final class SettingCacheFactory implements Factory<SettingCache> {
  private final MembersInjector<SettingCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public SettingCacheFactory(
      MembersInjector<SettingCache> membersInjector, Provider<Application> applicationProvider) {
    // Effective only with assertions enabled; without them a null provider or injector is stored
    // and fails on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SettingCache(applicationProvider.get()));
  }

  /**
   * Makes a new factory per call, like the constructor.
   */
  public static Factory<SettingCache> create(
      MembersInjector<SettingCache> membersInjector, Provider<Application> applicationProvider) {
    return new SettingCacheFactory(membersInjector, applicationProvider);
  }
}

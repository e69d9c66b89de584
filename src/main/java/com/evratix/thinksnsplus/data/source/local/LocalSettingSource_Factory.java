/*
 * Supplies LocalSettingSource objects. The constructor, also reachable through the static
 * create(), holds the members injector and the Application provider until needed. get() then
 * creates a source from a freshly provided Application and returns it after
 * MembersInjectors.injectMembers has run.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalSettingSource on every get(), from the Application, then runs its members injector.
 */
public final class LocalSettingSource_Factory implements Factory<LocalSettingSource> {
  private final MembersInjector<LocalSettingSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalSettingSource_Factory(
      MembersInjector<LocalSettingSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is stored and shows
    // up as a failure only inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalSettingSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalSettingSource(applicationProvider.get()));
  }

  public static Factory<LocalSettingSource> create(
      MembersInjector<LocalSettingSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalSettingSource_Factory(membersInjector, applicationProvider);
  }
}

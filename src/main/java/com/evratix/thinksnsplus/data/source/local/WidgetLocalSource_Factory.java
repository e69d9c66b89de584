/*
 * Creates WidgetLocalSource objects for the component. Each get() asks the provider for the
 * Application, builds a new source, lets the members injector fill its fields and returns it; no
 * state changes after construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new WidgetLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class WidgetLocalSource_Factory implements Factory<WidgetLocalSource> {
  private final MembersInjector<WidgetLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public WidgetLocalSource_Factory(
      MembersInjector<WidgetLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; without them, a null argument surfaces as a
    // NullPointerException from get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WidgetLocalSource(applicationProvider.get()));
  }

  /**
   * Static shortcut to the constructor.
   */
  public static Factory<WidgetLocalSource> create(
      MembersInjector<WidgetLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new WidgetLocalSource_Factory(membersInjector, applicationProvider);
  }
}

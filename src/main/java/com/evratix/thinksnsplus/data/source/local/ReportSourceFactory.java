/*
 * Keeps no instance, so each get() gives a separate ReportSource; create() wraps the dependencies
 * and returns the factory typed as Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ReportSource on every get(), from the Application, then runs its members injector.
 */
public final class ReportSourceFactory implements Factory<ReportSource> {
  private final MembersInjector<ReportSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ReportSourceFactory(
      MembersInjector<ReportSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; a null argument otherwise surfaces later, when get()
    // uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportSource get() {
    // The provider is asked per call; injectMembers runs the injector on the built object and
    // hands back that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportSource(applicationProvider.get()));
  }

  public static Factory<ReportSource> create(
      MembersInjector<ReportSource> membersInjector, Provider<Application> applicationProvider) {
    return new ReportSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies MoneyCacheSource objects through Dagger's Factory interface without keeping any, so
 * each get() result is a separate object. Member injection always follows construction and never
 * comes before it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MoneyCacheSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MoneyCacheSourceFactory implements Factory<MoneyCacheSource> {
  /**
   * Applied to every new object once its constructor returns.
   */
  private final MembersInjector<MoneyCacheSource> membersInjector;

  /**
   * Called on every get(), so the Application is not cached here.
   */
  private final Provider<Application> applicationProvider;

  public MoneyCacheSourceFactory(
      MembersInjector<MoneyCacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoneyCacheSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MoneyCacheSource(applicationProvider.get()));
  }

  public static Factory<MoneyCacheSource> create(
      MembersInjector<MoneyCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return new MoneyCacheSourceFactory(membersInjector, applicationProvider);
  }
}

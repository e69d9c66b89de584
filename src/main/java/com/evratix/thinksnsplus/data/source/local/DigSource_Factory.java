/*
 * Dagger factory for DigSource: the members injector and Application provider are stored once, and
 * every get() constructs a new DigSource from the provider's Application and injects members
 * before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DigSource under the name that DynamicDetailComponent uses: builds a new DigSource on every get(), from the Application, then runs its members injector.
 */
public final class DigSource_Factory implements Factory<DigSource> {
  private final MembersInjector<DigSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DigSource_Factory(
      MembersInjector<DigSource> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only with assertions enabled; otherwise a null input fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigSource get() {
    // Members are injected after construction, and each call returns a new object.
    return MembersInjectors.injectMembers(
        membersInjector, new DigSource(applicationProvider.get()));
  }

  public static Factory<DigSource> create(
      MembersInjector<DigSource> membersInjector, Provider<Application> applicationProvider) {
    return new DigSource_Factory(membersInjector, applicationProvider);
  }
}

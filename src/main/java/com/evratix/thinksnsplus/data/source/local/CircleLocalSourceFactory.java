/*
 * Creates CircleLocalSource objects from a members injector and an Application provider stored
 * once; each get() returns a distinct, newly injected instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CircleLocalSource under the name that DaggerHomeCircleListComponent uses: builds a new CircleLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class CircleLocalSourceFactory implements Factory<CircleLocalSource> {
  private final MembersInjector<CircleLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CircleLocalSourceFactory(
      MembersInjector<CircleLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These null checks work only with assertions enabled; a null that passes is stored and later
    // makes get() throw NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleLocalSource get() {
    // The injector runs after the constructor returns, so the constructor relies on the
    // Application only.
    return MembersInjectors.injectMembers(
        membersInjector, new CircleLocalSource(applicationProvider.get()));
  }

  public static Factory<CircleLocalSource> create(
      MembersInjector<CircleLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new CircleLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Produces SessionLocalSource objects for Dagger: get fetches the Application, builds a new source
 * around it, and then lets MembersInjectors.injectMembers apply the stored members injector before
 * returning the same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SessionLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SessionLocalSourceFactory implements Factory<SessionLocalSource> {
  private final MembersInjector<SessionLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SessionLocalSourceFactory(
      MembersInjector<SessionLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // A null is caught here only with Java assertions on; otherwise it surfaces as an exception
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SessionLocalSource(applicationProvider.get()));
  }

  /**
   * Static form of the constructor, with a new factory on every call.
   */
  public static Factory<SessionLocalSource> create(
      MembersInjector<SessionLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new SessionLocalSourceFactory(membersInjector, applicationProvider);
  }
}

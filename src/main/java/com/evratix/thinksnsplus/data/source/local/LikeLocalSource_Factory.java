/*
 * Supplies LikeLocalSource objects. The constructor, also reached through create(), keeps a
 * members injector and an Application provider. get() constructs the source from a freshly
 * provided Application, which ends up in the inherited mContext, then returns it after
 * MembersInjectors.injectMembers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LikeLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class LikeLocalSource_Factory implements Factory<LikeLocalSource> {
  private final MembersInjector<LikeLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LikeLocalSource_Factory(
      MembersInjector<LikeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and the
    // first get() throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LikeLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LikeLocalSource(applicationProvider.get()));
  }

  public static Factory<LikeLocalSource> create(
      MembersInjector<LikeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new LikeLocalSource_Factory(membersInjector, applicationProvider);
  }
}

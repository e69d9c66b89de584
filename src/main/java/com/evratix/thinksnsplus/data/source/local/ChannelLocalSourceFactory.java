/*
 * Turns a members injector and an Application provider, fixed once, into a new ChannelLocalSource
 * per get(); instances are never cached or shared between callers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ChannelLocalSource under the name that FindSomeOneNearbyListComponent uses: builds a new ChannelLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class ChannelLocalSourceFactory implements Factory<ChannelLocalSource> {
  private final MembersInjector<ChannelLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ChannelLocalSourceFactory(
      MembersInjector<ChannelLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // A null is rejected here only under enabled assertions; otherwise it stays stored and
    // surfaces as NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelLocalSource get() {
    // The provider is queried on every call, not once at construction.
    return MembersInjectors.injectMembers(
        membersInjector, new ChannelLocalSource(applicationProvider.get()));
  }

  public static Factory<ChannelLocalSource> create(
      MembersInjector<ChannelLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChannelLocalSourceFactory(membersInjector, applicationProvider);
  }
}

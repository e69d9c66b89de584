/*
 * Factory for FeedSource. It keeps a members injector and an Application provider from creation,
 * and each get() builds a new FeedSource from the provider's Application, then passes it through
 * the injector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FeedSource under the name that DaggerCertificationDetailComponent, FriendRequestComponentImpl use: builds a new FeedSource on every get(), from the Application, then runs its members injector.
 */
public final class FeedSource_Factory implements Factory<FeedSource> {
  /**
   * Shared by every FeedSource this factory builds, and applied after each constructor call.
   */
  private final MembersInjector<FeedSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FeedSource_Factory(
      MembersInjector<FeedSource> membersInjector, Provider<Application> applicationProvider) {
    // Active only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedSource get() {
    // A fresh object per call; the factory holds on to none of them.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedSource(applicationProvider.get()));
  }

  public static Factory<FeedSource> create(
      MembersInjector<FeedSource> membersInjector, Provider<Application> applicationProvider) {
    return new FeedSource_Factory(membersInjector, applicationProvider);
  }
}

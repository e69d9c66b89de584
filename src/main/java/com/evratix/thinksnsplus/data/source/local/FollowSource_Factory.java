/*
 * Dagger's Provider for FollowSource. The injector and the Application provider are fixed on
 * creation, and every get() call returns a new object, with none kept.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FollowSource under the name that DynamicDetailComponent uses: builds a new FollowSource on every get(), from the Application, then runs its members injector.
 */
public final class FollowSource_Factory implements Factory<FollowSource> {
  private final MembersInjector<FollowSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FollowSource_Factory(
      MembersInjector<FollowSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. Otherwise a null application provider is stored
    // and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowSource get() {
    // Member injection comes after construction, so the FollowSource constructor cannot see
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new FollowSource(applicationProvider.get()));
  }

  public static Factory<FollowSource> create(
      MembersInjector<FollowSource> membersInjector, Provider<Application> applicationProvider) {
    return new FollowSource_Factory(membersInjector, applicationProvider);
  }
}

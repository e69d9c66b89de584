/*
 * Dagger's Provider for GroupLocalSource. The injector and the Application provider are fixed at
 * construction, and every get() returns a newly built object, with none kept.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GroupLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl use: builds a new GroupLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class GroupLocalSource_Factory implements Factory<GroupLocalSource> {
  private final MembersInjector<GroupLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GroupLocalSource_Factory(
      MembersInjector<GroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. Otherwise a null application provider is accepted
    // and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupLocalSource get() {
    // Construction happens before member injection, so injected fields are not available inside
    // the GroupLocalSource constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupLocalSource(applicationProvider.get()));
  }

  public static Factory<GroupLocalSource> create(
      MembersInjector<GroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new GroupLocalSource_Factory(membersInjector, applicationProvider);
  }
}

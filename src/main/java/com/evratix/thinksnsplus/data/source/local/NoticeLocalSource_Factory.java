/*
 * Dagger Factory for NoticeLocalSource that keeps no instance, so consumers never share one
 * through it. NoticeLocalSourceFactory.create forwards here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NoticeLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class NoticeLocalSource_Factory implements Factory<NoticeLocalSource> {
  /**
   * Applied to every new object after its constructor returns.
   */
  private final MembersInjector<NoticeLocalSource> membersInjector;

  /**
   * Asked on each get() and never cached.
   */
  private final Provider<Application> applicationProvider;

  public NoticeLocalSource_Factory(
      MembersInjector<NoticeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeLocalSource(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<NoticeLocalSource> create(
      MembersInjector<NoticeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new NoticeLocalSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for NoticeSource, which is a DraftLocalSource subclass. Created through the
 * constructor or the equivalent create, it returns a freshly built and injected instance on every
 * get().
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NoticeSource on every get(), from the Application, then runs its members injector.
 */
public final class NoticeSourceFactory implements Factory<NoticeSource> {
  private final MembersInjector<NoticeSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public NoticeSourceFactory(
      MembersInjector<NoticeSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeSource get() {
    // Construction comes first and injection second, so the DraftLocalSource constructor cannot
    // see any field the injector sets.
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeSource(applicationProvider.get()));
  }

  public static Factory<NoticeSource> create(
      MembersInjector<NoticeSource> membersInjector, Provider<Application> applicationProvider) {
    return new NoticeSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger Factory for NoticeStore that caches nothing, so each get() result is its own object.
 * Member injection follows construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NoticeStore on every get(), from the Application, then runs its members injector.
 */
public final class NoticeStoreFactory implements Factory<NoticeStore> {
  /**
   * Fills the injected members of each new object.
   */
  private final MembersInjector<NoticeStore> membersInjector;

  /**
   * Asked for the Application on every get().
   */
  private final Provider<Application> applicationProvider;

  public NoticeStoreFactory(
      MembersInjector<NoticeStore> membersInjector, Provider<Application> applicationProvider) {
    // Only checked with assertions enabled; otherwise a null fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeStore get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeStore(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<NoticeStore> create(
      MembersInjector<NoticeStore> membersInjector, Provider<Application> applicationProvider) {
    return new NoticeStoreFactory(membersInjector, applicationProvider);
  }
}

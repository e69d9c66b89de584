/*
 * Dagger Factory for NoticeCache that holds no product between calls, so each get() yields a new,
 * unshared object that is constructed first and member-injected second.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new NoticeCache on every get(), from the Application, then runs its members injector.
 */
public final class NoticeCacheFactory implements Factory<NoticeCache> {
  /**
   * Fills injected members after the constructor has returned.
   */
  private final MembersInjector<NoticeCache> membersInjector;

  /**
   * Asked for the Application on every get().
   */
  private final Provider<Application> applicationProvider;

  public NoticeCacheFactory(
      MembersInjector<NoticeCache> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when assertions are enabled; otherwise a null fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NoticeCache(applicationProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<NoticeCache> create(
      MembersInjector<NoticeCache> membersInjector, Provider<Application> applicationProvider) {
    return new NoticeCacheFactory(membersInjector, applicationProvider);
  }
}

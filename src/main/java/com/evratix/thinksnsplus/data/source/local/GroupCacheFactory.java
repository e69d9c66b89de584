/*
 * Dagger's Provider for GroupCache. Its two dependencies are fixed once, and get() makes a new
 * instance on each call, reusing none.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GroupCache under the name that DaggerChooseMaskComponent uses: builds a new GroupCache on every get(), from the Application, then runs its members injector.
 */
public final class GroupCacheFactory implements Factory<GroupCache> {
  private final MembersInjector<GroupCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public GroupCacheFactory(
      MembersInjector<GroupCache> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null application provider is
    // stored and throws a NullPointerException when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupCache get() {
    // Injection follows construction, so the GroupCache constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupCache(applicationProvider.get()));
  }

  public static Factory<GroupCache> create(
      MembersInjector<GroupCache> membersInjector, Provider<Application> applicationProvider) {
    return new GroupCacheFactory(membersInjector, applicationProvider);
  }
}

/*
 * Factory for DynamicSource objects. The two constructor arguments are kept in final fields, and
 * get() combines them: it builds an instance from the current Application and passes it through
 * the members injector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicSource under the name that CompleteUserInfoComponentImpl, FriendRequestComponentImpl use: builds a new DynamicSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicSource_Factory implements Factory<DynamicSource> {
  /**
   * Applied to each new instance after its constructor runs, so injected fields are set before the
   * caller sees the object.
   */
  private final MembersInjector<DynamicSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicSource_Factory(
      MembersInjector<DynamicSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicSource get() {
    // Returns a new object on every call; nothing is cached.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicSource(applicationProvider.get()));
  }

  public static Factory<DynamicSource> create(
      MembersInjector<DynamicSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicSource_Factory(membersInjector, applicationProvider);
  }
}

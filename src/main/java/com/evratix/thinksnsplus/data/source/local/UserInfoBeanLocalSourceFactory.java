/*
 * Supplies UserInfoBeanLocalSource objects to Dagger. create() captures the members injector and
 * the Application provider. Each get() reads the Application, uses it to construct a
 * UserInfoBeanLocalSource and lets the members injector complete the object before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoBeanLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class UserInfoBeanLocalSourceFactory implements Factory<UserInfoBeanLocalSource> {
  private final MembersInjector<UserInfoBeanLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserInfoBeanLocalSourceFactory(
      MembersInjector<UserInfoBeanLocalSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoBeanLocalSource get() {
    // Construction must precede injection, since the injector fills members of an object that
    // already exists; the injected object is what get() returns.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoBeanLocalSource(applicationProvider.get()));
  }

  public static Factory<UserInfoBeanLocalSource> create(
      MembersInjector<UserInfoBeanLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserInfoBeanLocalSourceFactory(membersInjector, applicationProvider);
  }
}

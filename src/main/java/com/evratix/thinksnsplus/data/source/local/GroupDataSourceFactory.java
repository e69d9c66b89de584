/*
 * Lets Dagger obtain GroupDataSource objects. The dependencies are fixed when the factory is made,
 * and each get() produces a distinct instance, with no caching.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GroupDataSource under the name that DaggerGroupListComponent, DaggerRechargeComponent use: builds a new GroupDataSource on every get(), from the Application, then runs its members injector.
 */
public final class GroupDataSourceFactory implements Factory<GroupDataSource> {
  private final MembersInjector<GroupDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GroupDataSourceFactory(
      MembersInjector<GroupDataSource> membersInjector, Provider<Application> applicationProvider) {
    // assert runs only when assertions are enabled. When they are off, a null application provider
    // gets through and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupDataSource get() {
    // The members injector runs after the constructor, so injected members are unset while
    // GroupDataSource is being constructed.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupDataSource(applicationProvider.get()));
  }

  public static Factory<GroupDataSource> create(
      MembersInjector<GroupDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new GroupDataSourceFactory(membersInjector, applicationProvider);
  }
}

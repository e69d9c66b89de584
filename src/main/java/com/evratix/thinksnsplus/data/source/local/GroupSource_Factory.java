/*
 * Supplies GroupSource objects to Dagger. Both dependencies are set once, and get() builds a fresh
 * instance on every call, with no caching.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GroupSource under the name that DaggerCertificationDetailComponent, DynamicDetailComponent use: builds a new GroupSource on every get(), from the Application, then runs its members injector.
 */
public final class GroupSource_Factory implements Factory<GroupSource> {
  private final MembersInjector<GroupSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GroupSource_Factory(
      MembersInjector<GroupSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts apply only when assertions are enabled. With them off, a null application
    // provider is stored and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupSource get() {
    // Member injection runs after construction, so injected fields are still unset while the
    // GroupSource constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupSource(applicationProvider.get()));
  }

  public static Factory<GroupSource> create(
      MembersInjector<GroupSource> membersInjector, Provider<Application> applicationProvider) {
    return new GroupSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * get obtains the Application from its provider, creates a new StorageSource with it, and passes
 * that object through MembersInjectors.injectMembers, which runs the stored injector and returns
 * it; repeated gets give separate sources.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new StorageSource on every get(), from the Application, then runs its members injector.
 */
public final class StorageSource_Factory implements Factory<StorageSource> {
  private final MembersInjector<StorageSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public StorageSource_Factory(
      MembersInjector<StorageSource> membersInjector, Provider<Application> applicationProvider) {
    // Effective only with assertions enabled; without them a null is stored and fails at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StorageSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StorageSource(applicationProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<StorageSource> create(
      MembersInjector<StorageSource> membersInjector, Provider<Application> applicationProvider) {
    return new StorageSource_Factory(membersInjector, applicationProvider);
  }
}

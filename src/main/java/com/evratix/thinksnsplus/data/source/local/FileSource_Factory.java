/*
 * Dagger Factory for FileSource. The two dependencies are stored once, and each get() reads the
 * Application, constructs a FileSource with it, passes it through the members injector and returns
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FileSource under the name that CompleteUserInfoComponentImpl uses: builds a new FileSource on every get(), from the Application, then runs its members injector.
 */
public final class FileSource_Factory implements Factory<FileSource> {
  /**
   * Final field applied to every FileSource built here, immediately after construction.
   */
  private final MembersInjector<FileSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FileSource_Factory(
      MembersInjector<FileSource> membersInjector, Provider<Application> applicationProvider) {
    // Only effective with assertions enabled; otherwise a null goes unnoticed until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileSource get() {
    // No caching, so each call returns a distinct FileSource.
    return MembersInjectors.injectMembers(
        membersInjector, new FileSource(applicationProvider.get()));
  }

  public static Factory<FileSource> create(
      MembersInjector<FileSource> membersInjector, Provider<Application> applicationProvider) {
    return new FileSource_Factory(membersInjector, applicationProvider);
  }
}

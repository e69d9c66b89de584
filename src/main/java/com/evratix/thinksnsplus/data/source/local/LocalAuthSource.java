/*
 * Produces LocalPhotoSource objects, not LocalAuthSource ones, because it implements
 * Factory<LocalPhotoSource>. create() returns a factory whose get() builds a LocalPhotoSource
 * holding a provided Application in mContext. It then returns that object after
 * MembersInjectors.injectMembers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalPhotoSource on every get(), from the Application, then runs its members injector.
 */
public final class LocalAuthSource implements Factory<LocalPhotoSource> {
  private final MembersInjector<LocalPhotoSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalAuthSource(
      MembersInjector<LocalPhotoSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is kept and get()
    // throws a NullPointerException later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalPhotoSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalPhotoSource(applicationProvider.get()));
  }

  public static Factory<LocalPhotoSource> create(
      MembersInjector<LocalPhotoSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalAuthSource(membersInjector, applicationProvider);
  }
}

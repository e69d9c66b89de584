/*
 * Supplies MaskLocalSource objects. create() and the constructor store only a members injector and
 * an Application provider. get() constructs the source from a provided Application, the one
 * saveMultiData later casts, and returns the result of MembersInjectors.injectMembers on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MaskLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MaskLocalSourceFactory implements Factory<MaskLocalSource> {
  private final MembersInjector<MaskLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public MaskLocalSourceFactory(
      MembersInjector<MaskLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled these lines check nothing; a null argument is kept and fails only
    // once get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MaskLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MaskLocalSource(applicationProvider.get()));
  }

  public static Factory<MaskLocalSource> create(
      MembersInjector<MaskLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new MaskLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies LocalUserSource objects to the graph. The constructor, or create() which wraps it,
 * keeps a members injector and an Application provider. get() builds a source whose mContext is a
 * freshly provided Application, then returns it through MembersInjectors.injectMembers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocalUserSource on every get(), from the Application, then runs its members injector.
 */
public final class LocalUserSourceFactory implements Factory<LocalUserSource> {
  private final MembersInjector<LocalUserSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalUserSourceFactory(
      MembersInjector<LocalUserSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks work only with assertions enabled; otherwise a null argument is stored and the
    // error appears only once get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalUserSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalUserSource(applicationProvider.get()));
  }

  public static Factory<LocalUserSource> create(
      MembersInjector<LocalUserSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalUserSourceFactory(membersInjector, applicationProvider);
  }
}

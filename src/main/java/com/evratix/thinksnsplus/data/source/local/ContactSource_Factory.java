/*
 * Creates ContactSource objects for the dependency graph: create binds a members injector to an
 * Application provider, and each get() constructs a source from the provided Application, then
 * runs the injector on it. Each call gives a new instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ContactSource under the name that FriendRequestComponentImpl uses: builds a new ContactSource on every get(), from the Application, then runs its members injector.
 */
public final class ContactSource_Factory implements Factory<ContactSource> {
  private final MembersInjector<ContactSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ContactSource_Factory(
      MembersInjector<ContactSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Checked only with assertions enabled; without them a null provider is stored and throws
    // NullPointerException on the first get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ContactSource(applicationProvider.get()));
  }

  public static Factory<ContactSource> create(
      MembersInjector<ContactSource> membersInjector, Provider<Application> applicationProvider) {
    return new ContactSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies CollectionSource objects to the dependency graph: create pairs a members injector with
 * an Application provider, and get() uses the provider for the constructor argument, then lets the
 * injector fill in members on the new object. Nothing is cached, so repeated calls return separate
 * instances.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CollectionSource under the name that DynamicDetailComponent uses: builds a new CollectionSource on every get(), from the Application, then runs its members injector.
 */
public final class CollectionSource_Factory implements Factory<CollectionSource> {
  private final MembersInjector<CollectionSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public CollectionSource_Factory(
      MembersInjector<CollectionSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectionSource get() {
    // injectMembers returns the instance it received, so the caller gets exactly the object built
    // here, with its members already injected.
    return MembersInjectors.injectMembers(
        membersInjector, new CollectionSource(applicationProvider.get()));
  }

  public static Factory<CollectionSource> create(
      MembersInjector<CollectionSource> membersInjector, Provider<Application> applicationProvider) {
    return new CollectionSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Caches nothing between calls, so each get() gives a separate object; create() builds the factory
 * and returns it typed as the Factory interface.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new PresenterDependency on every get(), from the Application, then runs its members
 * injector.
 */
public final class PresenterDependencyFactory implements Factory<PresenterDependency> {
  private final MembersInjector<PresenterDependency> membersInjector;

  private final Provider<Application> applicationProvider;

  public PresenterDependencyFactory(
      MembersInjector<PresenterDependency> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; without them a null provider or injector
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PresenterDependency get() {
    // The Application is fetched anew per call; injectMembers returns the same object it was
    // given, once its further members are filled.
    return MembersInjectors.injectMembers(
        membersInjector, new PresenterDependency(applicationProvider.get()));
  }

  public static Factory<PresenterDependency> create(
      MembersInjector<PresenterDependency> membersInjector, Provider<Application> applicationProvider) {
    return new PresenterDependencyFactory(membersInjector, applicationProvider);
  }
}

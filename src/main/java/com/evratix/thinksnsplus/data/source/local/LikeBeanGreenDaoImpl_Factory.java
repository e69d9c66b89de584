/*
 * Gives the graph a way to make LikeBeanGreenDaoImpl objects. create() and the constructor keep
 * only the members injector and the Application provider. Each get() builds the source from a
 * newly provided Application and returns the result of running MembersInjectors.injectMembers on
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LikeBeanGreenDaoImpl on every get(), from the Application, then runs its members
 * injector.
 */
public final class LikeBeanGreenDaoImpl_Factory implements Factory<LikeBeanGreenDaoImpl> {
  private final MembersInjector<LikeBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public LikeBeanGreenDaoImpl_Factory(
      MembersInjector<LikeBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // With assertions disabled these lines check nothing, so a null argument is stored and the
    // problem shows only once get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LikeBeanGreenDaoImpl get() {
    // Member injection runs after the constructor, on the already built source.
    return MembersInjectors.injectMembers(
        membersInjector, new LikeBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<LikeBeanGreenDaoImpl> create(
      MembersInjector<LikeBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new LikeBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

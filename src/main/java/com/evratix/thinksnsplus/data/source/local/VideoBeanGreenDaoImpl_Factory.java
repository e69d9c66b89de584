/*
 * Produces VideoBeanGreenDaoImpl instances on demand for the component. get() pulls the
 * Application, constructs the object, runs members injection on it and returns it. Each call
 * returns a new instance, so sharing one copy needs scoping outside this class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new VideoBeanGreenDaoImpl on every get(), from the Application, then runs its members
 * injector.
 */
public final class VideoBeanGreenDaoImpl_Factory implements Factory<VideoBeanGreenDaoImpl> {
  private final MembersInjector<VideoBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public VideoBeanGreenDaoImpl_Factory(
      MembersInjector<VideoBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoBeanGreenDaoImpl get() {
    // Members injection happens after construction, so injected fields are filled only once the
    // Application-based constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector, new VideoBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<VideoBeanGreenDaoImpl> create(
      MembersInjector<VideoBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new VideoBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Creates FeedBeanGreenDaoImpl objects for the component. create() wires in a members injector and
 * an Application provider, and each get() builds a new instance from the provider's Application
 * and runs the injector over it before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FeedBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new FeedBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class FeedBeanGreenDaoImpl_Factory implements Factory<FeedBeanGreenDaoImpl> {
  private final MembersInjector<FeedBeanGreenDaoImpl> membersInjector;

  /**
   * Read on every get() rather than once, so the Application is fetched again for each instance.
   */
  private final Provider<Application> applicationProvider;

  public FeedBeanGreenDaoImpl_Factory(
      MembersInjector<FeedBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedBeanGreenDaoImpl get() {
    // Returns the injected instance itself, a new one per call.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedBeanGreenDaoImpl(applicationProvider.get()));
  }

  public static Factory<FeedBeanGreenDaoImpl> create(
      MembersInjector<FeedBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new FeedBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}

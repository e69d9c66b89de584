/*
 * Makes FeedbackDataSource objects for the component. Both dependencies are fixed at creation in
 * final fields, and every get() repeats the same steps: read the Application, construct, inject
 * members, return the result.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of FeedbackDataSource under the name that DaggerRechargeComponent uses: builds a new FeedbackDataSource on every get(), from the Application, then runs its members injector.
 */
public final class FeedbackDataSourceFactory implements Factory<FeedbackDataSource> {
  /**
   * Applied to each new FeedbackDataSource after its constructor, so injected members are ready
   * when get() returns.
   */
  private final MembersInjector<FeedbackDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public FeedbackDataSourceFactory(
      MembersInjector<FeedbackDataSource> membersInjector, Provider<Application> applicationProvider) {
    // When assertions are disabled these lines do nothing, and a null field fails only at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackDataSource get() {
    // No instance is reused; each call builds and injects a new one.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedbackDataSource(applicationProvider.get()));
  }

  public static Factory<FeedbackDataSource> create(
      MembersInjector<FeedbackDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new FeedbackDataSourceFactory(membersInjector, applicationProvider);
  }
}

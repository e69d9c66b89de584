/*
 * Makes a new DynamicListDataSource each time one is asked for. create() passes in a members
 * injector and an Application provider once, and each get() reads the provider, constructs the
 * object, fills its injected members and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicListDataSource under the name that KownledgeListPresenterComponentImpl, SearchHistoryComponentImpl, GoodsListComponentImpl use: builds a new DynamicListDataSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicListDataSourceFactory implements Factory<DynamicListDataSource> {
  /**
   * Runs on each new instance after its constructor, so any injected fields or methods are set
   * before the caller receives it.
   */
  private final MembersInjector<DynamicListDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicListDataSourceFactory(
      MembersInjector<DynamicListDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicListDataSource get() {
    // Nothing is cached: two calls give two distinct objects, and the Application provider is read
    // each time.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicListDataSource(applicationProvider.get()));
  }

  public static Factory<DynamicListDataSource> create(
      MembersInjector<DynamicListDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicListDataSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies HomeDataSource objects to Dagger. The dependencies are set once, and each get()
 * produces a new instance, keeping none.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of HomeDataSource under the name that DaggerRechargeComponent uses: builds a new HomeDataSource on every get(), from the Application, then runs its members injector.
 */
public final class HomeDataSourceFactory implements Factory<HomeDataSource> {
  private final MembersInjector<HomeDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public HomeDataSourceFactory(
      MembersInjector<HomeDataSource> membersInjector, Provider<Application> applicationProvider) {
    // assert only checks when assertions are enabled. With them off, a null application provider
    // is kept and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeDataSource get() {
    // The constructor runs before the members injector, so injected fields are unset inside the
    // HomeDataSource constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new HomeDataSource(applicationProvider.get()));
  }

  public static Factory<HomeDataSource> create(
      MembersInjector<HomeDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new HomeDataSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger's Provider for GoodsDataSource. Each get() builds a new object from the provider's
 * Application, so the AppApplication cast and the DAO lookup run again on every call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GoodsDataSource under the name that GoodsListComponentImpl uses: builds a new GoodsDataSource on every get(), from the Application, then runs its members injector.
 */
public final class GoodsDataSourceFactory implements Factory<GoodsDataSource> {
  private final MembersInjector<GoodsDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GoodsDataSourceFactory(
      MembersInjector<GoodsDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled. Otherwise a null application provider is stored
    // and throws a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsDataSource get() {
    // Construction comes first, so a ClassCastException from a non-AppApplication happens before
    // the members injector is ever reached.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsDataSource(applicationProvider.get()));
  }

  public static Factory<GoodsDataSource> create(
      MembersInjector<GoodsDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new GoodsDataSourceFactory(membersInjector, applicationProvider);
  }
}

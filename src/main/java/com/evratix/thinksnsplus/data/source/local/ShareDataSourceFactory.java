/*
 * get pulls the Application from its provider, constructs a new ShareDataSource, and passes it to
 * MembersInjectors.injectMembers, which runs the stored members injector and returns that same
 * object; each call yields a distinct source.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ShareDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class ShareDataSourceFactory implements Factory<ShareDataSource> {
  private final MembersInjector<ShareDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ShareDataSourceFactory(
      MembersInjector<ShareDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts only fire when assertions are enabled; otherwise a null is accepted here and fails
    // on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareDataSource(applicationProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<ShareDataSource> create(
      MembersInjector<ShareDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new ShareDataSourceFactory(membersInjector, applicationProvider);
  }
}

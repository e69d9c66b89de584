/*
 * Supplies ImageDataSource objects to the graph. Construction just records a members injector and
 * an Application provider, and nothing is built until get(). That call constructs the source from
 * a freshly provided Application and returns it after MembersInjectors.injectMembers has run on
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ImageDataSource under the name that DaggerRechargeComponent uses: builds a new ImageDataSource on every get(), from the Application, then runs its members injector.
 */
public final class ImageDataSourceFactory implements Factory<ImageDataSource> {
  private final MembersInjector<ImageDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ImageDataSourceFactory(
      MembersInjector<ImageDataSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; without them a null argument is kept and the
    // fault shows at the first get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageDataSource get() {
    // The Application is requested on each call rather than held here, so whether every source
    // shares one Application is up to the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new ImageDataSource(applicationProvider.get()));
  }

  public static Factory<ImageDataSource> create(
      MembersInjector<ImageDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new ImageDataSourceFactory(membersInjector, applicationProvider);
  }
}

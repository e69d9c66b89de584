/*
 * Produces ImageSource objects on demand. The static create() simply calls the constructor, which
 * keeps the members injector and the Application provider. get() later builds the source from the
 * provided Application and returns it once MembersInjectors.injectMembers has processed it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ImageSource under the name that LocalContactComponentImpl uses: builds a new ImageSource on every get(), from the Application, then runs its members injector.
 */
public final class ImageSourceFactory implements Factory<ImageSource> {
  private final MembersInjector<ImageSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ImageSourceFactory(
      MembersInjector<ImageSource> membersInjector, Provider<Application> applicationProvider) {
    // Asserts are skipped unless assertions are enabled, so a null provider would otherwise pass
    // here and fail only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageSource get() {
    // Construction comes before member injection, because the injector receives the already built
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new ImageSource(applicationProvider.get()));
  }

  public static Factory<ImageSource> create(
      MembersInjector<ImageSource> membersInjector, Provider<Application> applicationProvider) {
    return new ImageSourceFactory(membersInjector, applicationProvider);
  }
}

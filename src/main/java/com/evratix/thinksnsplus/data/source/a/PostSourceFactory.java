/*
 * An unscoped provider for the a-package PostSource. It holds its inputs, and each get()
 * constructs a new PostSource from the Application and member-injects it, without caching.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new PostSource on every get(), from the Application, then runs its members injector.
 */
public final class PostSourceFactory implements Factory<PostSource> {
  private final MembersInjector<PostSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public PostSourceFactory(
      MembersInjector<PostSource> membersInjector, Provider<Application> applicationProvider) {
    // Null checks apply only when assertions are enabled; otherwise nulls pass through unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PostSource(applicationProvider.get()));
  }

  public static Factory<PostSource> create(
      MembersInjector<PostSource> membersInjector, Provider<Application> applicationProvider) {
    return new PostSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger factory for DynamicCommentLocalSource: the members injector and Application provider are
 * kept from create(). Each get() fetches the Application, constructs a new source, and hands it to
 * the injector, which returns the same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DynamicCommentLocalSource under the name that FindSomeOneNearbyListComponent, SearchContactComponentImpl use: builds a new DynamicCommentLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class DynamicCommentLocalSourceFactory implements Factory<DynamicCommentLocalSource> {
  private final MembersInjector<DynamicCommentLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public DynamicCommentLocalSourceFactory(
      MembersInjector<DynamicCommentLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; with them disabled, a null input becomes a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicCommentLocalSource get() {
    // Injection runs after construction, so the constructor cannot use injected fields, and every
    // call gives a distinct object.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicCommentLocalSource(applicationProvider.get()));
  }

  /**
   * Static entry point for component code; equivalent to calling the constructor.
   */
  public static Factory<DynamicCommentLocalSource> create(
      MembersInjector<DynamicCommentLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new DynamicCommentLocalSourceFactory(membersInjector, applicationProvider);
  }
}

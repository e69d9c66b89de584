/*
 * Produces TagLocalSources: every get fetches the Application, constructs a new source with it,
 * and returns it after MembersInjectors.injectMembers has applied the stored members injector; no
 * instance is shared between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TagLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class TagLocalSourceFactory implements Factory<TagLocalSource> {
  private final MembersInjector<TagLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TagLocalSourceFactory(
      MembersInjector<TagLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; otherwise a null is kept until get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TagLocalSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TagLocalSource(applicationProvider.get()));
  }

  /**
   * Same as the constructor; a new factory each call.
   */
  public static Factory<TagLocalSource> create(
      MembersInjector<TagLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new TagLocalSourceFactory(membersInjector, applicationProvider);
  }
}

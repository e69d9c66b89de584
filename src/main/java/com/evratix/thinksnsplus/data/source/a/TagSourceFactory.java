/*
 * Supplies TagSource instances to Dagger: the constructor, or create(), keeps the members injector
 * and the application provider, and each get() asks the provider again, so no two calls share an
 * instance.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TagSource on every get(), from the Application, then runs its members injector.
 */
public final class TagSourceFactory implements Factory<TagSource> {
  private final MembersInjector<TagSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TagSourceFactory(
      MembersInjector<TagSource> membersInjector, Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // first fails when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TagSource get() {
    // Members are injected only after the constructor has run, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new TagSource(applicationProvider.get()));
  }

  public static Factory<TagSource> create(
      MembersInjector<TagSource> membersInjector, Provider<Application> applicationProvider) {
    return new TagSourceFactory(membersInjector, applicationProvider);
  }
}

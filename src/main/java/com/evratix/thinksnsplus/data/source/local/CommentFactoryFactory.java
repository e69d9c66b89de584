/*
 * Produces actual CommentFactory instances, unlike CommentFactory.create, whose factory yields
 * plain CommentLocalSource objects: each get() constructs one from the provided Application and
 * passes it through the members injector. Nothing is cached between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CommentFactory under the name that TownsManListComponentImpl uses: builds a new CommentFactory on every get(), from the Application, then runs its members injector.
 */
public final class CommentFactoryFactory implements Factory<CommentFactory> {
  private final MembersInjector<CommentFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public CommentFactoryFactory(
      MembersInjector<CommentFactory> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    // Enforced only with assertions enabled; otherwise a null provider is stored and the first
    // get() throws NullPointerException.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentFactory get() {
    // The same object comes back from injectMembers, now with its members filled in.
    return MembersInjectors.injectMembers(
        membersInjector, new CommentFactory(applicationProvider.get()));
  }

  public static Factory<CommentFactory> create(
      MembersInjector<CommentFactory> membersInjector, Provider<Application> applicationProvider) {
    return new CommentFactoryFactory(membersInjector, applicationProvider);
  }
}

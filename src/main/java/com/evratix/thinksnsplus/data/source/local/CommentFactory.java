/*
 * Extends CommentLocalSource without adding state, and its static create hands back a
 * CommentLocalSource_Factory retyped to whatever element type the caller names.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The CommentLocalSource under the name that TownsManListComponentImpl use. Under this name the app component and many
 * others also call the factory of CommentLocalSource, which is CommentLocalSource_Factory; each of them names the
 * source in that place in its own way, so the factory is typed by the caller.
 */
public class CommentFactory extends CommentLocalSource {

  @Inject
  public CommentFactory(Application application) {
    super(application);
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    // The casts through wildcards only satisfy the compiler: the returned factory still builds
    // plain CommentLocalSource objects, never CommentFactory ones, so T must be CommentLocalSource
    // or a supertype.
    return (Factory<T>) (Factory<?>) CommentLocalSource_Factory.create(
        (MembersInjector<CommentLocalSource>) (MembersInjector<?>) membersInjector, applicationProvider);
  }
}

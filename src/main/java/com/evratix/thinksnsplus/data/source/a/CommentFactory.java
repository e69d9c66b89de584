/*
 * A generic entry point whose factories always construct CommentSource but return it typed as
 * whatever T the caller asks for.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CommentSource on every get(), from the Application, then runs its members injector.
 * The components that use this name (DaggerDynamicComponent, DaggerMessageReviewComponent) each call the source in this place by a name of their own, so the factory is typed by the caller.
 */
public final class CommentFactory {

  private CommentFactory() {
  }

  /**
   * The cast to T is erased at runtime. If a caller's T is not a supertype of CommentSource, the
   * ClassCastException appears where the caller uses the result, not here.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      final MembersInjector<T> membersInjector, final Provider<Application> applicationProvider) {
    return new Factory<T>() {
      @Override
      public T get() {
        return MembersInjectors.injectMembers(
            membersInjector, (T) new CommentSource(applicationProvider.get()));
      }
    };
  }
}

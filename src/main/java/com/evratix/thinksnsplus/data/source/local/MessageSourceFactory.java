/*
 * Static, type-flexible alias for MessageSource_Factory.create; the class cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of MessageSource under the name that RecommendListComponentImpl,
 * DaggerStickTopComponent, DaggerUserNeedDynamicListComponent and others use; it is
 * MessageSource_Factory. SelectFriendsComponentImpl names the source in that place in its own way, so
 * the factory is typed by the caller.
 */
public final class MessageSourceFactory {

  private MessageSourceFactory() {
  }

  /**
   * T must be MessageSource or a supertype, and the injector must accept a MessageSource. The
   * casts are unchecked, so a wrong T fails only later, with a ClassCastException when the
   * injector runs or when a get() result is used as T.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    return (Factory<T>) (Factory<?>) MessageSource_Factory.create(
        (MembersInjector<MessageSource>) (MembersInjector<?>) membersInjector, applicationProvider);
  }
}

/*
 * Stateless holder that cannot be instantiated; its one static method forwards both arguments, so
 * the factory it returns behaves exactly like one made by CommentSource_Factory.create.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of CommentSource under the name that SelectFriendsComponentImpl, DaggerGalleryComponent, DaggerMessageGroupComponent and others use; it is CommentSource_Factory.
 */
public final class CommentSourceFactory {

  /**
   * Private, so the static create is the only way in.
   */
  private CommentSourceFactory() {
  }

  public static Factory<CommentSource> create(
      MembersInjector<CommentSource> membersInjector, Provider<Application> applicationProvider) {
    return CommentSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Stateless holder whose one static method delegates, so a factory obtained under this name
 * behaves exactly like one from CommentLocalSource_Factory.create.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of CommentLocalSource under the name that SearchContactComponentImpl uses; it is CommentLocalSource_Factory.
 */
public final class CommentLocalSourceFactory {

  /**
   * Private, so no instance can be created from outside.
   */
  private CommentLocalSourceFactory() {
  }

  public static Factory<CommentLocalSource> create(
      MembersInjector<CommentLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return CommentLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

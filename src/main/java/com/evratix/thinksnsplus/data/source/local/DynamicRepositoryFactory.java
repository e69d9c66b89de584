/*
 * Static-only forwarder: create() hands its arguments to CommentRepositoryFactory_Factory and
 * returns that factory unchanged, adding no state or logic.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of CommentRepositoryFactory; it is CommentRepositoryFactory_Factory.
 */
public final class DynamicRepositoryFactory {

  private DynamicRepositoryFactory() {
  }

  /**
   * Whatever that factory does on get() holds here as well.
   */
  public static Factory<CommentRepositoryFactory> create(
      MembersInjector<CommentRepositoryFactory> membersInjector, Provider<Application> applicationProvider) {
    return CommentRepositoryFactory_Factory.create(membersInjector, applicationProvider);
  }
}

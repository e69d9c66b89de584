/*
 * Holds no state and cannot be instantiated; its static create() returns exactly what
 * LikeLocalSource_Factory.create() returns for the same two arguments.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of LikeLocalSource under the name that DaggerMessageLikeComponent and
 * DaggerHomeCircleListComponent use; it is LikeLocalSource_Factory.
 */
public final class LikeLocalSourceFactory {

  /**
   * Private, so create() is the only way in.
   */
  private LikeLocalSourceFactory() {
  }

  public static Factory<LikeLocalSource> create(
      MembersInjector<LikeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return LikeLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Cannot be instantiated and keeps no state; the static create() returns the same factory
 * LikeSource_Factory.create() would for the same arguments.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of LikeSource under the name that SelectFriendsComponentImpl,
 * DaggerInitPasswordComponent and LocalContactComponentImpl use; it is LikeSource_Factory.
 */
public final class LikeSourceFactory {

  /**
   * Private so no instance is ever made; only create() is reachable.
   */
  private LikeSourceFactory() {
  }

  public static Factory<LikeSource> create(
      MembersInjector<LikeSource> membersInjector, Provider<Application> applicationProvider) {
    return LikeSource_Factory.create(membersInjector, applicationProvider);
  }
}

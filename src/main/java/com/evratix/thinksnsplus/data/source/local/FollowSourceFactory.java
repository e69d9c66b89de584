/*
 * A single static create that forwards both arguments unchanged to FollowSource_Factory.create.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of FollowSource under the name that DaggerInitPasswordComponent uses; it is FollowSource_Factory.
 */
public final class FollowSourceFactory {

  /**
   * Private and empty, so no instance of this class is ever made.
   */
  private FollowSourceFactory() {
  }

  public static Factory<FollowSource> create(
      MembersInjector<FollowSource> membersInjector, Provider<Application> applicationProvider) {
    return FollowSource_Factory.create(membersInjector, applicationProvider);
  }
}

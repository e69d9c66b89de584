/*
 * Holds only a static create that passes both arguments unchanged to
 * GroupLocalSource_Factory.create and returns that Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of GroupLocalSource under the name that FindSomeOneNearbyListComponent, DaggerMessageLikeComponent, SearchContactComponentImpl use; it is GroupLocalSource_Factory.
 */
public final class GroupLocalSourceFactory {

  /**
   * Private and empty, so the class is never instantiated.
   */
  private GroupLocalSourceFactory() {
  }

  public static Factory<GroupLocalSource> create(
      MembersInjector<GroupLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return GroupLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

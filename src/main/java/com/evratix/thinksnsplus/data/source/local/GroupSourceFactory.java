/*
 * Holds only a static create that forwards both arguments unchanged to GroupSource_Factory.create,
 * so both names yield the same Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of GroupSource under the name that SelectFriendsComponentImpl, DaggerInitPasswordComponent, MemberListComponentImpl and others use; it is GroupSource_Factory.
 */
public final class GroupSourceFactory {

  /**
   * Private and empty, so no instance of this class is ever created.
   */
  private GroupSourceFactory() {
  }

  public static Factory<GroupSource> create(
      MembersInjector<GroupSource> membersInjector, Provider<Application> applicationProvider) {
    return GroupSource_Factory.create(membersInjector, applicationProvider);
  }
}

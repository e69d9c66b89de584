/*
 * Offers a second name for UserInfoLocalSource factories. create() simply forwards both arguments
 * to UserInfoLocalSource_Factory.create and returns its result.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of UserInfoLocalSource under the name that SearchContactComponentImpl and
 * MyFriendsListComponentImpl use; it is UserInfoLocalSource_Factory.
 */
public final class UserInfoLocalSourceFactory {

  /**
   * Private constructor: the class is reached only through its static create().
   */
  private UserInfoLocalSourceFactory() {
  }

  public static Factory<UserInfoLocalSource> create(
      MembersInjector<UserInfoLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return UserInfoLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

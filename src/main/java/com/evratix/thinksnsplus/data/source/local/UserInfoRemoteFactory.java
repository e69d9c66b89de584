/*
 * Gives another name for AccountRemoteSource factories. create() forwards both arguments to
 * AccountRemoteSource_Factory.create and returns that factory unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AccountRemoteSource under the name that DaggerCertificationDetailComponent uses;
 * it is AccountRemoteSource_Factory.
 */
public final class UserInfoRemoteFactory {

  /**
   * Private so the class is never instantiated and is used only through its static create().
   */
  private UserInfoRemoteFactory() {
  }

  public static Factory<AccountRemoteSource> create(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    return AccountRemoteSource_Factory.create(membersInjector, applicationProvider);
  }
}

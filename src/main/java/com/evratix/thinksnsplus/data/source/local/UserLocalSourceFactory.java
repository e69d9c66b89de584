/*
 * A second name for UserLocalSource factories. Its create() forwards both arguments to
 * UserLocalSource_Factory.create, so both names give the same behaviour.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of UserLocalSource under the name that IntegrationWithdrawalComponentImpl,
 * IntegrationWithdrawalsComponentImpl, DaggerIntegrationRechargeComponent and others use; it is
 * UserLocalSource_Factory.
 */
public final class UserLocalSourceFactory {

  /**
   * Private constructor, because the class only carries the static create() and is never
   * instantiated.
   */
  private UserLocalSourceFactory() {
  }

  public static Factory<UserLocalSource> create(
      MembersInjector<UserLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return UserLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

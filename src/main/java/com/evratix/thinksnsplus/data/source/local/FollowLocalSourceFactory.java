/*
 * Holds only a static create that forwards both arguments unchanged to
 * FollowLocalSource_Factory.create, so both names yield the same kind of Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of FollowLocalSource under the name that DaggerIntegrationRechargeComponent, IntegrationWithdrawalsComponentImpl, IntegrationWithdrawalComponentImpl use; it is FollowLocalSource_Factory.
 */
public final class FollowLocalSourceFactory {

  /**
   * Private and empty, so this class is never instantiated and create is its only use.
   */
  private FollowLocalSourceFactory() {
  }

  public static Factory<FollowLocalSource> create(
      MembersInjector<FollowLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return FollowLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

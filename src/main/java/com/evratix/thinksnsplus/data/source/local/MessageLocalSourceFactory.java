/*
 * Holds only a static alias for MessageLocalSource_Factory.create and cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of MessageLocalSource under the name that IntegrationWithdrawalComponentImpl,
 * IntegrationWithdrawalsComponentImpl and DaggerIntegrationRechargeComponent use; it is
 * MessageLocalSource_Factory.
 */
public final class MessageLocalSourceFactory {

  /**
   * Private, because the class has static use only.
   */
  private MessageLocalSourceFactory() {
  }

  /**
   * Returns a new MessageLocalSource_Factory on each call and passes the arguments through
   * unchanged.
   */
  public static Factory<MessageLocalSource> create(
      MembersInjector<MessageLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return MessageLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

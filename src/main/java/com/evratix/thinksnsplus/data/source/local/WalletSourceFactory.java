/*
 * Delegates creation to WalletSource_Factory.create with the same arguments, so either class
 * yields the same kind of factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of WalletSource under the name that DaggerStickTopComponent uses; it is
 * WalletSource_Factory.
 */
public final class WalletSourceFactory {

  /**
   * Private, so the class is used only through its static method.
   */
  private WalletSourceFactory() {
  }

  public static Factory<WalletSource> create(
      MembersInjector<WalletSource> membersInjector, Provider<Application> applicationProvider) {
    return WalletSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Static alias for AdSource_Factory.create that cannot be instantiated; it produces AdSource
 * factories, not factories of a separate type.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AdSource under the name that DaggerHomeCircleListComponent uses; it is
 * AdSource_Factory.
 */
public final class PinLocalSourceFactory {

  /**
   * Private, for static use only.
   */
  private PinLocalSourceFactory() {
  }

  /**
   * Both arguments pass straight to AdSource_Factory.create.
   */
  public static Factory<AdSource> create(
      MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
    return AdSource_Factory.create(membersInjector, applicationProvider);
  }
}

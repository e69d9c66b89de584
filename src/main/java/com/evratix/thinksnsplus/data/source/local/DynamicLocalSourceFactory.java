/*
 * Static-only class whose create() forwards both arguments to DynamicLocalSource_Factory, so both
 * names yield the same factory behaviour.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DynamicLocalSource under the name that FindSomeOneNearbyListComponent, SearchContactComponentImpl, DaggerIntegrationRechargeComponent use; it is DynamicLocalSource_Factory.
 */
public final class DynamicLocalSourceFactory {

  /**
   * Private, so the class is never instantiated and is used only through create().
   */
  private DynamicLocalSourceFactory() {
  }

  public static Factory<DynamicLocalSource> create(
      MembersInjector<DynamicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return DynamicLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

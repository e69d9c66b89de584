/*
 * Holds no state and cannot be instantiated; its one static method delegates to
 * DynamicSource_Factory.create with the same arguments.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DynamicSource under the name that DaggerInitPasswordComponent, DaggerStickTopComponent use; it is DynamicSource_Factory.
 */
public final class DynamicSourceFactory {

  private DynamicSourceFactory() {
  }

  /**
   * Returns that factory as is, so get() behaves exactly as it does there.
   */
  public static Factory<DynamicSource> create(
      MembersInjector<DynamicSource> membersInjector, Provider<Application> applicationProvider) {
    return DynamicSource_Factory.create(membersInjector, applicationProvider);
  }
}

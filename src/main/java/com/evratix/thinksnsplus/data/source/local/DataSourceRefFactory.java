/*
 * Forwards to DataSourceRef_Factory.create() with the same arguments, so the factory it returns
 * yields a fresh, injected DataSourceRef per get().
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DataSourceRef under the name that DaggerGroupMemberListComponent uses; it is DataSourceRef_Factory.
 */
public final class DataSourceRefFactory {

  /**
   * Private so the class is never instantiated; only the static create() is used.
   */
  private DataSourceRefFactory() {
  }

  public static Factory<DataSourceRef> create(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    return DataSourceRef_Factory.create(membersInjector, applicationProvider);
  }
}

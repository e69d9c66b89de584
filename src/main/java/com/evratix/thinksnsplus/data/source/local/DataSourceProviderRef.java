package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DataSourceRef under the name the app component uses; it is DataSourceRef_Factory.
 */
public class DataSourceProviderRef {

  public static Factory<DataSourceRef> create(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    return DataSourceRef_Factory.create(membersInjector, applicationProvider);
  }
}

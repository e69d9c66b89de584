/*
 * Names DataSourceRef a second time, and routes its own create() to DataSourceRef_Factory, so that
 * factory yields plain DataSourceRef objects.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The DataSourceRef under the name that the need-apply component uses; under this name the app
 * component and others also call the factory of DataSourceRef, which is DataSourceRef_Factory.
 */
public class DataSourceProviderRef extends DataSourceRef {

  @Inject
  public DataSourceProviderRef(Application application) {
    super(application);
  }

  /**
   * This static create() hides DataSourceRef.create(): called through this class name it yields
   * DataSourceRef, while through DataSourceRef it yields DataSourceProviderRef.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    return (Factory<T>) (Factory<?>) DataSourceRef_Factory.create(
        (MembersInjector<DataSourceRef>) (MembersInjector<?>) membersInjector, applicationProvider);
  }
}

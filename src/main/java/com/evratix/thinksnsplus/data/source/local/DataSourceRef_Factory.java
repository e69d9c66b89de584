/*
 * Implements Dagger's Factory for DataSourceRef: create() and the constructor store the members
 * injector and Application provider, and get() combines them into a new object on every call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DataSourceRef on every get(), from the Application, then runs its members injector.
 */
public final class DataSourceRef_Factory implements Factory<DataSourceRef> {
  private final MembersInjector<DataSourceRef> membersInjector;

  private final Provider<Application> applicationProvider;

  public DataSourceRef_Factory(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and surfaces as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSourceRef get() {
    // Members are injected after the constructor returns, so injected fields are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new DataSourceRef(applicationProvider.get()));
  }

  public static Factory<DataSourceRef> create(
      MembersInjector<DataSourceRef> membersInjector, Provider<Application> applicationProvider) {
    return new DataSourceRef_Factory(membersInjector, applicationProvider);
  }
}

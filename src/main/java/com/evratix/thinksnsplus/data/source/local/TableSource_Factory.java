/*
 * get asks for the Application, constructs a new TableSource with it, and passes the object to
 * MembersInjectors.injectMembers, which applies the stored injector and returns it, so each call
 * yields its own instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TableSource on every get(), from the Application, then runs its members injector.
 */
public final class TableSource_Factory implements Factory<TableSource> {
  private final MembersInjector<TableSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TableSource_Factory(
      MembersInjector<TableSource> membersInjector, Provider<Application> applicationProvider) {
    // The asserts apply only with assertions enabled; otherwise a null is stored and get throws.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TableSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TableSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<TableSource> create(
      MembersInjector<TableSource> membersInjector, Provider<Application> applicationProvider) {
    return new TableSource_Factory(membersInjector, applicationProvider);
  }
}

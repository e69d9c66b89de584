/*
 * Produces TaskSource objects for Dagger. create() stores the members injector and the Application
 * provider. get() reads the provider, builds the TaskSource, and lets the injector fill any
 * injectable members before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TaskSource on every get(), from the Application, then runs its members injector.
 */
public final class TaskSource_Factory implements Factory<TaskSource> {
  private final MembersInjector<TaskSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public TaskSource_Factory(
      MembersInjector<TaskSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TaskSource get() {
    // Construction comes first because the members injector needs an existing object; that same
    // object is then returned.
    return MembersInjectors.injectMembers(
        membersInjector, new TaskSource(applicationProvider.get()));
  }

  public static Factory<TaskSource> create(
      MembersInjector<TaskSource> membersInjector, Provider<Application> applicationProvider) {
    return new TaskSource_Factory(membersInjector, applicationProvider);
  }
}

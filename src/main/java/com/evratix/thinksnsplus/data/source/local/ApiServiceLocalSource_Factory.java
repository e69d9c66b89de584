/*
 * Keeps an injector and an Application provider and builds a separate ApiServiceLocalSource from
 * each get(), asking the provider every time. No result is cached, so any sharing comes from an
 * outer scope.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl use: builds a new ApiServiceLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceLocalSource_Factory implements Factory<ApiServiceLocalSource> {
  private final MembersInjector<ApiServiceLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceLocalSource_Factory(
      MembersInjector<ApiServiceLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // Runs only with assertions enabled; if they are off, a null argument is stored and fails as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceLocalSource get() {
    // The injector can only fill an existing object, so construction comes first; injectMembers
    // returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceLocalSource(applicationProvider.get()));
  }

  /**
   * Wraps the two arguments in a new factory; each call makes a separate factory object.
   */
  public static Factory<ApiServiceLocalSource> create(
      MembersInjector<ApiServiceLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceLocalSource_Factory(membersInjector, applicationProvider);
  }
}

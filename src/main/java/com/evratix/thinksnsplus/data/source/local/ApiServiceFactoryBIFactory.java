/*
 * Unlike ApiServiceFactoryBI.create, which builds parent-type factories, this class produces the
 * subclass itself. It holds an injector and an Application provider and keeps no instance between
 * calls, so each get() gives a new ApiServiceFactoryBI.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ApiServiceFactoryBI under the name that TownsManListComponentImpl uses: builds a new ApiServiceFactoryBI on every get(), from the Application, then runs its members injector.
 */
public final class ApiServiceFactoryBIFactory implements Factory<ApiServiceFactoryBI> {
  private final MembersInjector<ApiServiceFactoryBI> membersInjector;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactoryBIFactory(
      MembersInjector<ApiServiceFactoryBI> membersInjector, Provider<Application> applicationProvider) {
    // Asserts are skipped unless the runtime enables them, so a null here is not caught until
    // get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServiceFactoryBI get() {
    // Order matters: the constructor needs the Application, and injectMembers works only on an
    // already-built object, returning it unchanged in identity.
    return MembersInjectors.injectMembers(
        membersInjector, new ApiServiceFactoryBI(applicationProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory; each call makes a separate
   * factory object.
   */
  public static Factory<ApiServiceFactoryBI> create(
      MembersInjector<ApiServiceFactoryBI> membersInjector, Provider<Application> applicationProvider) {
    return new ApiServiceFactoryBIFactory(membersInjector, applicationProvider);
  }
}

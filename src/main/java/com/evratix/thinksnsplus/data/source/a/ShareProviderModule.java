/*
 * Only static; create returns an anonymous Factory that captures both inputs and builds a fresh
 * AdvertRepository per get().
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of AdvertRepository under the name the dynamic list's component uses: builds a new *
 * one on every get(), from the Application, then runs its members injector.
 */
public final class ShareProviderModule {

  private ShareProviderModule() {
  }

  /**
   * The inputs are asserted non-null once here, and only when assertions are enabled. The
   * anonymous factory then uses the captured references on every call.
   */
  public static Factory<AdvertRepository> create(
      final MembersInjector<AdvertRepository> membersInjector,
      final Provider<Application> applicationProvider) {
    assert membersInjector != null;
    assert applicationProvider != null;
    return new Factory<AdvertRepository>() {
      @Override
      public AdvertRepository get() {
        return MembersInjectors.injectMembers(
            membersInjector, new AdvertRepository(applicationProvider.get()));
      }
    };
  }
}

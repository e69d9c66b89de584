/*
 * Each get fetches the Application, builds a new ShopSource from it, and returns it after
 * MembersInjectors.injectMembers has run the stored injector on it; no instance is cached between
 * calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ShopSource on every get(), from the Application, then runs its members injector.
 */
public final class ShopSource_Factory implements Factory<ShopSource> {
  private final MembersInjector<ShopSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ShopSource_Factory(
      MembersInjector<ShopSource> membersInjector, Provider<Application> applicationProvider) {
    // Null arguments are caught only when assertions are enabled; otherwise the first get fails.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShopSource(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor; a new factory each time.
   */
  public static Factory<ShopSource> create(
      MembersInjector<ShopSource> membersInjector, Provider<Application> applicationProvider) {
    return new ShopSource_Factory(membersInjector, applicationProvider);
  }
}

/*
 * Holds no state and cannot be instantiated: both static methods produce the AdvertRepository
 * factory by forwarding their two arguments unchanged to AdvertRepository_Factory.create.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AdvertRepository under the name the app component uses; it is AdvertRepository_Factory.
 */
public final class ShareProviderModule {

  private ShareProviderModule() {
  }

  public static Factory<AdvertRepository> create(
      MembersInjector<AdvertRepository> membersInjector, Provider<Application> applicationProvider) {
    return AdvertRepository_Factory.create(membersInjector, applicationProvider);
  }

  /**
   * Only calls create with the same arguments, so the two methods are interchangeable.
   */
  public static Factory<AdvertRepository> provide(
      MembersInjector<AdvertRepository> membersInjector, Provider<Application> applicationProvider) {
    return create(membersInjector, applicationProvider);
  }
}

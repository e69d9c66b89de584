/*
 * Has only a static create(), which forwards both providers to
 * AccountSourceFactory_Factory.create. The private constructor stops anyone from creating an
 * instance of this class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AccountSourceFactory under the name the app component uses; it is AccountSourceFactory_Factory.
 */
public final class AccountSourceFactoryImpl {

  private AccountSourceFactoryImpl() {
  }

  public static Factory<AccountSourceFactory> create(
      MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    return AccountSourceFactory_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Has only a static create(), which passes both arguments to AccountRemoteSource_Factory.create,
 * so callers using this name get that same factory. The private constructor stops anyone from
 * creating an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AccountRemoteSource under the name the app component uses; it is AccountRemoteSource_Factory.
 */
public final class AccountRemoteSourceFactory {

  private AccountRemoteSourceFactory() {
  }

  public static Factory<AccountRemoteSource> create(
      MembersInjector<AccountRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    return AccountRemoteSource_Factory.create(membersInjector, applicationProvider);
  }
}

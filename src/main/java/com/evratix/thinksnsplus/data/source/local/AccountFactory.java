package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AccountLocalSource under the name the app component uses; it is AccountLocalSource_Factory.
 */
public class AccountFactory {

  public static Factory<AccountLocalSource> create(
      MembersInjector<AccountLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return AccountLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

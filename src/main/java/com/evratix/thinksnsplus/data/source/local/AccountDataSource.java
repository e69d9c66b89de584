package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of LocalSettingSource under the name the app component uses; it is LocalSettingSource_Factory.
 */
public class AccountDataSource {

  public static Factory<LocalSettingSource> create(
      MembersInjector<LocalSettingSource> membersInjector, Provider<Application> applicationProvider) {
    return LocalSettingSource_Factory.create(membersInjector, applicationProvider);
  }
}

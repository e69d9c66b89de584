/*
 * Has only a static create(), which forwards to AdvertRepository_Factory.create. The private
 * constructor stops anyone from creating an instance of this class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AdvertRepository under the name that DaggerUserNeedDynamicListComponent uses; it is AdvertRepository_Factory.
 */
public final class AdvertRepositoryFactory {

  private AdvertRepositoryFactory() {
  }

  public static Factory<AdvertRepository> create(
      MembersInjector<AdvertRepository> membersInjector, Provider<Application> applicationProvider) {
    return AdvertRepository_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Has only a static create(), which forwards both arguments to AdvertCacheSource_Factory.create.
 * The private constructor stops anyone from creating an instance of this class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AdvertCacheSource under the name that DaggerUserNeedDynamicListComponent uses; it is AdvertCacheSource_Factory.
 */
public final class AdvertCacheSourceFactory {

  private AdvertCacheSourceFactory() {
  }

  public static Factory<AdvertCacheSource> create(
      MembersInjector<AdvertCacheSource> membersInjector, Provider<Application> applicationProvider) {
    return AdvertCacheSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Delegates to CacheSource_Factory.create, so this name yields the same factory and the same
 * uncached, per-call construction of CacheSource; no instance of the holder can be made.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of CacheSource under the name that DaggerGalleryComponent, HomeComponentImpl use; it is CacheSource_Factory.
 */
public final class CacheSourceFactory {

  private CacheSourceFactory() {
  }

  public static Factory<CacheSource> create(
      MembersInjector<CacheSource> membersInjector, Provider<Application> applicationProvider) {
    // Arguments pass through as given.
    return CacheSource_Factory.create(membersInjector, applicationProvider);
  }
}

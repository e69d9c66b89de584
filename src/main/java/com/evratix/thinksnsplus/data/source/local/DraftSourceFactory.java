/*
 * Forwards to DraftSource_Factory.create() with the same arguments, so every get() of the result
 * yields a new, injected DraftSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DraftSource under the name that DaggerGalleryComponent, HomeComponentImpl, DaggerUserNeedDynamicListComponent use; it is DraftSource_Factory.
 */
public final class DraftSourceFactory {

  /**
   * Private constructor: only the static create() is used.
   */
  private DraftSourceFactory() {
  }

  public static Factory<DraftSource> create(
      MembersInjector<DraftSource> membersInjector, Provider<Application> applicationProvider) {
    return DraftSource_Factory.create(membersInjector, applicationProvider);
  }
}

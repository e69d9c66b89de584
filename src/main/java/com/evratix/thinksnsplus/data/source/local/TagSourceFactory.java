/*
 * Holds no state and cannot be instantiated; its one static create passes both arguments unchanged
 * to TagSource_Factory.create and returns that factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of TagSource under the name that DaggerStickTopComponent,
 * DaggerUserNeedDynamicListComponent and LocalContactComponentImpl use; it is TagSource_Factory.
 */
public final class TagSourceFactory {

  /**
   * Private, so only the static method can be used.
   */
  private TagSourceFactory() {
  }

  public static Factory<TagSource> create(
      MembersInjector<TagSource> membersInjector, Provider<Application> applicationProvider) {
    return TagSource_Factory.create(membersInjector, applicationProvider);
  }
}

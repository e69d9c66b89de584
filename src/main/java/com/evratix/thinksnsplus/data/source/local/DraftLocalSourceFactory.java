/*
 * Passes its arguments unchanged to DraftLocalSource_Factory.create(), so the returned factory
 * builds and injects a new DraftLocalSource on each get().
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of DraftLocalSource under the name that DaggerDynamicViewSettingComponent, FindSomeOneNearbyListComponent, DaggerMessageLikeComponent use; it is DraftLocalSource_Factory.
 */
public final class DraftLocalSourceFactory {

  /**
   * Private so the class cannot be instantiated; callers use only the static create().
   */
  private DraftLocalSourceFactory() {
  }

  public static Factory<DraftLocalSource> create(
      MembersInjector<DraftLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return DraftLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

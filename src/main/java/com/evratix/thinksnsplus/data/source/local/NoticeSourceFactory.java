/*
 * Static alias for NoticeSource_Factory.create that cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of NoticeSource under the name that DaggerStickTopComponent,
 * DaggerUserNeedDynamicListComponent, DaggerInitPasswordComponent and others use; it is
 * NoticeSource_Factory.
 */
public final class NoticeSourceFactory {

  /**
   * Private, so the class has static use only.
   */
  private NoticeSourceFactory() {
  }

  /**
   * Returns a new NoticeSource_Factory per call and passes both arguments through unchanged.
   */
  public static Factory<NoticeSource> create(
      MembersInjector<NoticeSource> membersInjector, Provider<Application> applicationProvider) {
    return NoticeSource_Factory.create(membersInjector, applicationProvider);
  }
}

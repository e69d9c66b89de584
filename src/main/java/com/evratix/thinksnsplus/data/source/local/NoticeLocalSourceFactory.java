/*
 * Static alias for NoticeLocalSource_Factory.create; the class cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of NoticeLocalSource under the name the app component uses; it is NoticeLocalSource_Factory.
 */
public final class NoticeLocalSourceFactory {

  /**
   * Private, for static use only.
   */
  private NoticeLocalSourceFactory() {
  }

  /**
   * Each call yields a new NoticeLocalSource_Factory, with the arguments passed through unchanged.
   */
  public static Factory<NoticeLocalSource> create(
      MembersInjector<NoticeLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return NoticeLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Gives a second name for building TopicSource factories: create() only delegates to
 * TopicSource_Factory.create with the same two arguments.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of TopicSource under the name that DaggerStickTopComponent,
 * DaggerUserNeedDynamicListComponent, DaggerInitPasswordComponent and others use; it is
 * TopicSource_Factory.
 */
public final class TopicSourceFactory {

  /**
   * Private constructor, because the class is used only through its static create().
   */
  private TopicSourceFactory() {
  }

  public static Factory<TopicSource> create(
      MembersInjector<TopicSource> membersInjector, Provider<Application> applicationProvider) {
    return TopicSource_Factory.create(membersInjector, applicationProvider);
  }
}

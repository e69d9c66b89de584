/*
 * Forwards create() to TopicLocalSource_Factory, so both names yield the same kind of factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of TopicLocalSource under the name the app component uses; it is TopicLocalSource_Factory.
 */
public final class TopicLocalSourceFactory {

  /**
   * Private so that the class is never instantiated and is used only through its static create().
   */
  private TopicLocalSourceFactory() {
  }

  public static Factory<TopicLocalSource> create(
      MembersInjector<TopicLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return TopicLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

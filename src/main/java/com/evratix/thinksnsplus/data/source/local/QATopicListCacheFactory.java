/*
 * Forwards create() unchanged to QATopicListCache_Factory, so both names give the same kind of
 * factory; the private constructor keeps this holder from being instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of QATopicListCache under the name that DaggerQaTopicListComponentV2 uses; it is
 * QATopicListCache_Factory.
 */
public final class QATopicListCacheFactory {

  private QATopicListCacheFactory() {
  }

  public static Factory<QATopicListCache> create(
      MembersInjector<QATopicListCache> membersInjector, Provider<Application> applicationProvider) {
    // Each call builds a fresh factory object.
    return QATopicListCache_Factory.create(membersInjector, applicationProvider);
  }
}

package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of MessageSource under the name that RecommendListComponentImpl,
 * DaggerStickTopComponent, DaggerUserNeedDynamicListComponent and others use; it is
 * MessageSource_Factory.
 */
public final class MessageSourceFactory {

  private MessageSourceFactory() {
  }

  public static Factory<MessageSource> create(
      MembersInjector<MessageSource> membersInjector, Provider<Application> applicationProvider) {
    return MessageSource_Factory.create(membersInjector, applicationProvider);
  }
}

/*
 * Delegates to ChatLocalSource_Factory.create, so callers of this name get that factory type,
 * which builds and injects a new ChatLocalSource on each get(); the holder itself can't be
 * instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ChatLocalSource under the name that FindSomeOneNearbyListComponent, DaggerMessageLikeComponent use; it is ChatLocalSource_Factory.
 */
public final class ChatLocalSourceFactory {

  private ChatLocalSourceFactory() {
  }

  public static Factory<ChatLocalSource> create(
      MembersInjector<ChatLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return ChatLocalSource_Factory.create(membersInjector, applicationProvider);
  }
}

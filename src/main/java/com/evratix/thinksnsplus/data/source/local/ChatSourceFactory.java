/*
 * Delegates to ChatSource_Factory.create, so this name returns that factory unchanged, with its
 * per-call construction of ChatSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of ChatSource under the name that DaggerInitPasswordComponent uses; it is ChatSource_Factory.
 */
public final class ChatSourceFactory {

  private ChatSourceFactory() {
  }

  public static Factory<ChatSource> create(
      MembersInjector<ChatSource> membersInjector, Provider<Application> applicationProvider) {
    // Arguments pass through as given.
    return ChatSource_Factory.create(membersInjector, applicationProvider);
  }
}

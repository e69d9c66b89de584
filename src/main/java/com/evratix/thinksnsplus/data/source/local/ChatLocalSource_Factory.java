/*
 * Makes a new ChatLocalSource on each get() from a members injector and an Application provider
 * fixed at construction; ChatLocalSourceFactory.create returns this same factory type.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ChatLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, WalletComponentImpl use: builds a new ChatLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class ChatLocalSource_Factory implements Factory<ChatLocalSource> {
  private final MembersInjector<ChatLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ChatLocalSource_Factory(
      MembersInjector<ChatLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // The null checks run only with assertions enabled; otherwise a null is kept and the first
    // get() throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatLocalSource get() {
    // No instance is cached, so two get() calls return two distinct, separately injected objects.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatLocalSource(applicationProvider.get()));
  }

  public static Factory<ChatLocalSource> create(
      MembersInjector<ChatLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new ChatLocalSource_Factory(membersInjector, applicationProvider);
  }
}

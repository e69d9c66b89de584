/*
 * Supplies MessageDataSource objects to Dagger through the Factory interface and keeps none of
 * them. Two get() calls therefore yield two distinct objects that share only the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MessageDataSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class MessageDataSourceFactory implements Factory<MessageDataSource> {
  /**
   * Run on the fresh object after construction, filling any injected members.
   */
  private final MembersInjector<MessageDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public MessageDataSourceFactory(
      MembersInjector<MessageDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; otherwise a null surfaces later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessageDataSource(applicationProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<MessageDataSource> create(
      MembersInjector<MessageDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new MessageDataSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * An unscoped provider for ConversationSource, which is a LocalUserSource subclass. The
 * constructor, or the equivalent static create, keeps the injector and the Application provider.
 * Each get() reads the provider again and returns a newly injected instance.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of ConversationSource under the name that DaggerMessageReviewComponent uses: builds a new ConversationSource on every get(), from the Application, then runs its members injector.
 */
public final class ConversationSourceFactory implements Factory<ConversationSource> {
  private final MembersInjector<ConversationSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public ConversationSourceFactory(
      MembersInjector<ConversationSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConversationSource get() {
    // The Application provider is queried on every call rather than once at construction, so each
    // instance receives whatever the provider supplies at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new ConversationSource(applicationProvider.get()));
  }

  public static Factory<ConversationSource> create(
      MembersInjector<ConversationSource> membersInjector, Provider<Application> applicationProvider) {
    return new ConversationSourceFactory(membersInjector, applicationProvider);
  }
}

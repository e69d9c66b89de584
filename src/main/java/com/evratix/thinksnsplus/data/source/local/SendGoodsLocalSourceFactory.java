/*
 * Each get asks the Application provider once, builds a new SendGoodsLocalSource with that
 * Application, and passes it to MembersInjectors.injectMembers, which applies the stored members
 * injector and returns the same object; nothing is cached between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SendGoodsLocalSource on every get(), from the Application, then runs its members
 * injector.
 */
public final class SendGoodsLocalSourceFactory implements Factory<SendGoodsLocalSource> {
  private final MembersInjector<SendGoodsLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public SendGoodsLocalSourceFactory(
      MembersInjector<SendGoodsLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // The asserts reject a null argument only when assertions are enabled; otherwise the null is
    // kept and the failure moves to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendGoodsLocalSource get() {
    // Injection runs after the constructor, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SendGoodsLocalSource(applicationProvider.get()));
  }

  public static Factory<SendGoodsLocalSource> create(
      MembersInjector<SendGoodsLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new SendGoodsLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Supplies GoodsOrderMsgLocalSource objects to Dagger. The injector and the Application provider
 * are fixed at creation, and each get() returns a separate object, with nothing cached.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of GoodsOrderMsgLocalSource under the name that GoodsOrderMsgListPresenterComponentImpl uses: builds a new GoodsOrderMsgLocalSource on every get(), from the Application, then runs its members injector.
 */
public final class GoodsOrderMsgLocalSourceFactory implements Factory<GoodsOrderMsgLocalSource> {
  private final MembersInjector<GoodsOrderMsgLocalSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GoodsOrderMsgLocalSourceFactory(
      MembersInjector<GoodsOrderMsgLocalSource> membersInjector, Provider<Application> applicationProvider) {
    // assert checks only when assertions are enabled. With them off, a null application provider
    // is kept and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsOrderMsgLocalSource get() {
    // The constructor only stores the Application in mContext. Member injection runs after it
    // returns, so mContext is already set when injected members are filled in.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsOrderMsgLocalSource(applicationProvider.get()));
  }

  public static Factory<GoodsOrderMsgLocalSource> create(
      MembersInjector<GoodsOrderMsgLocalSource> membersInjector, Provider<Application> applicationProvider) {
    return new GoodsOrderMsgLocalSourceFactory(membersInjector, applicationProvider);
  }
}

/*
 * Dagger factory for StickTopPresenter; create wraps the constructor. Each get builds a new
 * presenter for the view from viewProvider and then injects its members, so injected fields are
 * unset while the constructor runs.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StickTopPresenterFactory implements Factory<StickTopPresenter> {
  private final MembersInjector<StickTopPresenter> memberInjector;

  private final Provider<StickTopContract.View> viewProvider;

  public StickTopPresenterFactory(
      MembersInjector<StickTopPresenter> memberInjector, Provider<StickTopContract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public StickTopPresenter get() {
    // injectMembers hands back the same presenter after filling it.
    return MembersInjectors.injectMembers(memberInjector, new StickTopPresenter(viewProvider.get()));
  }

  public static Factory<StickTopPresenter> create(
      MembersInjector<StickTopPresenter> memberInjector, Provider<StickTopContract.View> viewProvider) {
    return new StickTopPresenterFactory(memberInjector, viewProvider);
  }
}

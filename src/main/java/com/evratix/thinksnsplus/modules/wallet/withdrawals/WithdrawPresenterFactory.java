/*
 * Dagger factory for WithdrawPresenter; create wraps the constructor. Every get builds a new
 * presenter for the view from viewProvider and only then fills its injected members, so those
 * members are unset during construction.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> memberInjector;

  private final Provider<WithDrawalsConstract.View> viewProvider;

  public WithdrawPresenterFactory(
      MembersInjector<WithdrawPresenter> memberInjector,
      Provider<WithDrawalsConstract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // injectMembers returns the presenter it was given, now injected.
    return MembersInjectors.injectMembers(memberInjector, new WithdrawPresenter(viewProvider.get()));
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> memberInjector,
      Provider<WithDrawalsConstract.View> viewProvider) {
    return new WithdrawPresenterFactory(memberInjector, viewProvider);
  }
}

/*
 * Builds WithdrawalsDetailPresenter objects for the graph. The View comes from viewProvider and
 * goes into the constructor, then memberInjector fills the presenter's injected members.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalsDetailPresenterFactory implements Factory<WithdrawalsDetailPresenter> {
  private final MembersInjector<WithdrawalsDetailPresenter> memberInjector;

  private final Provider<WithdrawalsDetailConstract.View> viewProvider;

  public WithdrawalsDetailPresenterFactory(
      MembersInjector<WithdrawalsDetailPresenter> memberInjector, Provider<WithdrawalsDetailConstract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawalsDetailPresenter get() {
    // Each get creates a new presenter, so nothing is cached here. The constructor runs before
    // member injection, so members injected afterwards are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(memberInjector, new WithdrawalsDetailPresenter(viewProvider.get()));
  }

  public static Factory<WithdrawalsDetailPresenter> create(
      MembersInjector<WithdrawalsDetailPresenter> memberInjector, Provider<WithdrawalsDetailConstract.View> viewProvider) {
    return new WithdrawalsDetailPresenterFactory(memberInjector, viewProvider);
  }
}

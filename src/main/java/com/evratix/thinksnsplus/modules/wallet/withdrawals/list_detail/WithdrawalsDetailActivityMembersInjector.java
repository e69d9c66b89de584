/*
 * Injects a WithdrawalsDetailActivity by handing its presenter provider to
 * BaseActivityInjector.injectPresenter. The static create builds the same injector as the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailActivityMembersInjector implements MembersInjector<WithdrawalsDetailActivity> {
  private final Provider<WithdrawalsDetailPresenter> presenterProvider;

  public WithdrawalsDetailActivityMembersInjector(Provider<WithdrawalsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalsDetailActivity> create(Provider<WithdrawalsDetailPresenter> presenterProvider) {
    return new WithdrawalsDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsDetailActivity instance) {
    // Fails before the provider or BaseActivityInjector is touched, so a null activity never
    // reaches them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a presenter, so when a presenter is built is left to
    // BaseActivityInjector.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

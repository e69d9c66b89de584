/*
 * Dagger member injector for WithdrawalsActivity; create wraps the constructor. injectMembers
 * rejects a null activity with a NullPointerException before passing the activity and
 * presenterProvider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsActivityMembersInjector implements MembersInjector<WithdrawalsActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawalsActivityMembersInjector(Provider<WithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalsActivity> create(Provider<WithdrawPresenter> presenterProvider) {
    return new WithdrawalsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on as it is; nothing here calls get on it.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

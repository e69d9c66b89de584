/*
 * Dagger MembersInjector for BillActivity; it hands the activity and the presenter provider to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivityMembersInjector implements MembersInjector<BillActivity> {
  /**
   * Only stored here; the helper reads it at injection time.
   */
  private final Provider<BillPresenter> presenterProvider;

  public BillActivityMembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(Provider<BillPresenter> presenterProvider) {
    return new BillActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // A null activity is refused with this message before the shared helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Injects a LotteryHistoryActivity by passing it, together with the presenter provider, to
 * BaseActivityInjector.injectPresenter. A null activity is refused with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryHistoryActivity_MembersInjector implements MembersInjector<LotteryHistoryActivity> {
  private final Provider<LotteryHistoryPresenter> presenterProvider;

  public LotteryHistoryActivity_MembersInjector(Provider<LotteryHistoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LotteryHistoryActivity> create(Provider<LotteryHistoryPresenter> presenterProvider) {
    return new LotteryHistoryActivity_MembersInjector(presenterProvider);

  }

  @Override
  public void injectMembers(LotteryHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so BaseActivityInjector decides when get is
    // called.
    com.evratix.common.base.BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

}

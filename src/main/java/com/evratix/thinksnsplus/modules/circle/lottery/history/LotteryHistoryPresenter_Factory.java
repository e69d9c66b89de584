/*
 * Builds a LotteryHistoryPresenter on each get: it constructs one with the view from viewProvider,
 * runs the members injector on it, and returns the same instance.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LotteryHistoryPresenter_Factory implements Factory<LotteryHistoryPresenter> {
  private final MembersInjector<LotteryHistoryPresenter> membersInjector;

  private final Provider<LotteryHistoryContract.View> viewProvider;

  public LotteryHistoryPresenter_Factory(
      MembersInjector<LotteryHistoryPresenter> membersInjector, Provider<LotteryHistoryContract.View> viewProvider) {
    // The asserts fire only with assertions enabled; otherwise a null argument fails on the first
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LotteryHistoryPresenter get() {
    // The constructor runs before injection, so fields the injector fills are still unset inside
    // the LotteryHistoryPresenter constructor. Dagger's injectMembers returns the instance it was
    // given.
    return MembersInjectors.injectMembers(
        membersInjector, new LotteryHistoryPresenter(viewProvider.get()));
  }

  public static Factory<LotteryHistoryPresenter> create(
          MembersInjector<LotteryHistoryPresenter> membersInjector, Provider<LotteryHistoryContract.View> viewProvider) {
    return new LotteryHistoryPresenter_Factory(membersInjector, viewProvider);
  }
}

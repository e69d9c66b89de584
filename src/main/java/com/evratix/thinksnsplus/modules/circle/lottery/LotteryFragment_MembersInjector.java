/*
 * Assigns a LotteryPresenter taken from the given provider to a LotteryFragment's mLotteryService
 * field. Each injection calls get again, so the provider decides whether instances are shared.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryFragment_MembersInjector implements MembersInjector<LotteryFragment> {
  private final Provider<LotteryPresenter> presenterProvider;

  public LotteryFragment_MembersInjector(Provider<LotteryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LotteryFragment> create(Provider<LotteryPresenter> presenterProvider) {
    return new LotteryFragment_MembersInjector(presenterProvider);

  }

  @Override
  public void injectMembers(LotteryFragment instance) {
    // Rejects null explicitly so the failure names the cause rather than the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLotteryService = presenterProvider.get();
  }

  /**
   * Static variant with no null check; a null instance fails on the field write.
   */
  public static void injectPresenter(
      LotteryFragment instance, Provider<LotteryPresenter> presenterProvider) {
    instance.mLotteryService = presenterProvider.get();
  }
}

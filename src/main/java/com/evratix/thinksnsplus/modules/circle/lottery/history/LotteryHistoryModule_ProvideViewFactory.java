/*
 * Exposes LotteryHistoryModule.provideLotteryHistoryContractView as a Dagger Factory. Each get
 * calls the module again, so it returns whatever the module returns at that moment.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryHistoryModule_ProvideViewFactory implements Factory<LotteryHistoryContract.View> {
  private final LotteryHistoryModule module;

  public LotteryHistoryModule_ProvideViewFactory(LotteryHistoryModule module) {
    // Only checked with assertions enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LotteryHistoryContract.View get() {
    return view();
  }

  public LotteryHistoryContract.View view() {
    // A null from provideLotteryHistoryContractView throws a NullPointerException with this message rather
    // than reaching the presenter constructor.
    return Preconditions.checkNotNull(module.provideLotteryHistoryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read from it until get.
   */
  public static Factory<LotteryHistoryContract.View> create(LotteryHistoryModule module) {
    return new LotteryHistoryModule_ProvideViewFactory(module);
  }
}

/*
 * Adapts LotteryModule.provideView to a Dagger Factory, calling the module again on every get.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryModule_ProvideViewFactory implements Factory<LotteryContract.View> {
  private final LotteryModule module;

  public LotteryModule_ProvideViewFactory(LotteryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LotteryContract.View get() {
    return view();
  }

  public LotteryContract.View view() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, before the presenter constructor is reached.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LotteryContract.View> create(LotteryModule module) {
    return new LotteryModule_ProvideViewFactory(module);
  }
}

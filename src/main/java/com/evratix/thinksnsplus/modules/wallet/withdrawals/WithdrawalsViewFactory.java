/*
 * Supplies the graph with the View held by a WithdrawalsModule. Every get asks the module again,
 * so every caller receives that same View.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsViewFactory implements Factory<WithDrawalsConstract.View> {
  private final WithdrawalsModule module;

  public WithdrawalsViewFactory(WithdrawalsModule module) {
    this.module = module;
  }

  @Override
  public WithDrawalsConstract.View get() {
    // If the module holds a null View, the failure happens here, as a NullPointerException with
    // this message, instead of later in whatever object received it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithDrawalsConstract.View> create(WithdrawalsModule module) {
    return new WithdrawalsViewFactory(module);
  }
}

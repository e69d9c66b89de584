/*
 * Supplies the graph with the View held by a WithdrawalsDetailModule. Every get returns that one
 * View.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsDetailViewFactory implements Factory<WithdrawalsDetailConstract.View> {
  private final WithdrawalsDetailModule module;

  public WithdrawalsDetailViewFactory(WithdrawalsDetailModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalsDetailConstract.View get() {
    // A null View fails at this point, as a NullPointerException with this message, instead of
    // later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalsDetailConstract.View> create(WithdrawalsDetailModule module) {
    return new WithdrawalsDetailViewFactory(module);
  }
}

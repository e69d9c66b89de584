/*
 * Supplies the bill view held by BillModule and refuses null. get() throws with the message below,
 * so a module built around a null view fails when the graph first asks for it.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillViewModule implements Factory<BillContract.View> {
  private final BillModule module;

  public BillViewModule(BillModule module) {
    this.module = module;
  }

  @Override
  public BillContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillContract.View> create(BillModule module) {
    return new BillViewModule(module);
  }
}

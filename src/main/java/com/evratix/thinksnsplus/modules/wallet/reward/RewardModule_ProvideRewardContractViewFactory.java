/*
 * Dagger factory over RewardModule.provideRewardContractView. Each get asks the module again, and
 * a null answer from the module fails with a NullPointerException carrying the message below.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardModule_ProvideRewardContractViewFactory implements Factory<RewardContract.View> {
  private final RewardModule module;

  public RewardModule_ProvideRewardContractViewFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public RewardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRewardContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardContract.View> create(RewardModule module) {
    return new RewardModule_ProvideRewardContractViewFactory(module);
  }
}

/*
 * Adapts MineCoinsModule.provideView to a Dagger Factory, so the component can feed the view into
 * the presenter factory. get calls the module on every request and rejects a null result.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineCoinsModule_ProvideViewFactory implements Factory<MineIntegrationContract.View> {
  private final MineCoinsModule module;

  public MineCoinsModule_ProvideViewFactory(MineCoinsModule module) {
    // Java assertions are off unless enabled, so a null module is normally stored and fails only
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MineIntegrationContract.View get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineIntegrationContract.View> create(MineCoinsModule module) {
    return new MineCoinsModule_ProvideViewFactory(module);
  }

  /** Proxies {@link MineCoinsModule#provideView()}. */
  public static MineIntegrationContract.View proxyProvideView(MineCoinsModule instance) {
    // Unlike get, this applies no null check to the module's result.
    return instance.provideView();
  }
}

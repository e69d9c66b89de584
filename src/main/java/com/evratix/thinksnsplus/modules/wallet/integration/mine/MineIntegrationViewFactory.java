/*
 * Supplies the integration page's view held by MineIntegrationModule. get() throws with the
 * message below if the view is null, so a module built around a null fragment fails when the graph
 * first needs the view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineIntegrationViewFactory implements Factory<MineIntegrationContract.View> {
  private final MineIntegrationModule module;

  public MineIntegrationViewFactory(MineIntegrationModule module) {
    this.module = module;
  }

  @Override
  public MineIntegrationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineIntegrationContract.View> create(MineIntegrationModule module) {
    return new MineIntegrationViewFactory(module);
  }
}

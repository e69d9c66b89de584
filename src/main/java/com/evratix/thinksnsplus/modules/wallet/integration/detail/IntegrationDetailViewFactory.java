/*
 * Supplies the record list's view held by IntegrationDetailModule. get() throws if the module
 * holds null, so a missing view fails when the graph first asks for it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationDetailViewFactory implements Factory<IntegrationDetailContract.View> {
  private final IntegrationDetailModule module;

  public IntegrationDetailViewFactory(IntegrationDetailModule module) {
    this.module = module;
  }

  @Override
  public IntegrationDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegrationDetailContract.View> create(IntegrationDetailModule module) {
    return new IntegrationDetailViewFactory(module);
  }
}

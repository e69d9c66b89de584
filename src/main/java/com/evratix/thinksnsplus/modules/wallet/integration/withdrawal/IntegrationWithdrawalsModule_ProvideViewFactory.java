/*
 * Dagger factory that returns the module's view, calling provideView on each get.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationWithdrawalsModule_ProvideViewFactory implements Factory<IntegrationWithdrawalsContract.View> {
  private final IntegrationWithdrawalsModule module;

  public IntegrationWithdrawalsModule_ProvideViewFactory(IntegrationWithdrawalsModule module) {  
      // This check runs only when assertions are enabled.
      assert module != null;
      this.module = module;
  }

  @Override
  public IntegrationWithdrawalsContract.View get() {  
      // A null View from provideView() throws here, so consumers such as the presenter factory
      // never receive a null view.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps a module in a new factory.
   */
  public static Factory<IntegrationWithdrawalsContract.View> create(IntegrationWithdrawalsModule module) {  
      return new IntegrationWithdrawalsModule_ProvideViewFactory(module);
  }

}

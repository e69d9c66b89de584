/*
 * Supplies the withdrawal screen's View by calling provideView on the held
 * IntegrationWithdrawalModule on every get call, and refuses a null result, so consumers always
 * receive a non-null View.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationWithdrawalModule_ProvideViewFactory implements Factory<IntegrationWithdrawalContract.View> {
  private final IntegrationWithdrawalModule module;

  public IntegrationWithdrawalModule_ProvideViewFactory(IntegrationWithdrawalModule module) {  
      assert module != null;
      this.module = module;
  }

  @Override
  public IntegrationWithdrawalContract.View get() {  
      // checkNotNull throws a NullPointerException with this message when provideView returns
      // null.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegrationWithdrawalContract.View> create(IntegrationWithdrawalModule module) {  
      return new IntegrationWithdrawalModule_ProvideViewFactory(module);
  }

}

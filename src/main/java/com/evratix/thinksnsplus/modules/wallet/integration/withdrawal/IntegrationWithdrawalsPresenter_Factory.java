/*
 * Dagger factory for the first withdrawal presenter: each get constructs a new presenter with the
 * view from viewProvider, then injects mWalletRepository through membersInjector.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationWithdrawalsPresenter_Factory implements Factory<IntegrationWithdrawalsPresenter> {
  private final MembersInjector<IntegrationWithdrawalsPresenter> membersInjector;

  /**
   * Source of the view passed to the presenter's constructor.
   */
  private final Provider<IntegrationWithdrawalsContract.View> viewProvider;

  public IntegrationWithdrawalsPresenter_Factory(MembersInjector<IntegrationWithdrawalsPresenter> membersInjector, Provider<IntegrationWithdrawalsContract.View> viewProvider) {  
      // These asserts only run when assertions are enabled, so a null provider may otherwise
      // surface later as a NullPointerException on first use.
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert viewProvider != null;
      this.viewProvider = viewProvider;
  }

  @Override
  public IntegrationWithdrawalsPresenter get() {  
      // The presenter is constructed with its view first, and only then are its fields injected.
      // Members are therefore still null inside the constructor and must not be used there.
      return MembersInjectors.injectMembers(membersInjector, new IntegrationWithdrawalsPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that pairs the injector and the view provider in a new factory.
   */
  public static Factory<IntegrationWithdrawalsPresenter> create(MembersInjector<IntegrationWithdrawalsPresenter> membersInjector, Provider<IntegrationWithdrawalsContract.View> viewProvider) {  
      return new IntegrationWithdrawalsPresenter_Factory(membersInjector, viewProvider);
  }

}

/*
 * Builds an IntegrationWithdrawalPresenter in two steps. First its constructor receives the View
 * taken from viewProvider, then the held members injector fills the presenter's injected fields.
 * Every get call constructs a new presenter and asks viewProvider again for its View.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationWithdrawalPresenter_Factory implements Factory<IntegrationWithdrawalPresenter> {
  private final MembersInjector<IntegrationWithdrawalPresenter> membersInjector;

  private final Provider<IntegrationWithdrawalContract.View> viewProvider;

  public IntegrationWithdrawalPresenter_Factory(MembersInjector<IntegrationWithdrawalPresenter> membersInjector, Provider<IntegrationWithdrawalContract.View> viewProvider) {  
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert viewProvider != null;
      this.viewProvider = viewProvider;
  }

  @Override
  public IntegrationWithdrawalPresenter get() {  
      // Construction comes before member injection, so the presenter's constructor cannot rely on
      // any field that membersInjector sets. MembersInjectors.injectMembers returns the same
      // instance once injection has run.
      return MembersInjectors.injectMembers(membersInjector, new IntegrationWithdrawalPresenter(viewProvider.get()));
  }

  public static Factory<IntegrationWithdrawalPresenter> create(MembersInjector<IntegrationWithdrawalPresenter> membersInjector, Provider<IntegrationWithdrawalContract.View> viewProvider) {  
      return new IntegrationWithdrawalPresenter_Factory(membersInjector, viewProvider);
  }

}

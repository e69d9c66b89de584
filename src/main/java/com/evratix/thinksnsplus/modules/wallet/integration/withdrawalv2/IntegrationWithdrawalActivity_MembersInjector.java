/*
 * Fills in an IntegrationWithdrawalActivity that already exists. The presenter provider given to
 * create or to the constructor is held, and injectMembers passes it with the activity to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationWithdrawalActivity_MembersInjector implements MembersInjector<IntegrationWithdrawalActivity> {
  private final Provider<IntegrationWithdrawalPresenter> presenterProvider;

  public IntegrationWithdrawalActivity_MembersInjector(Provider<IntegrationWithdrawalPresenter> presenterProvider) {  
      // This check runs only when the JVM has assertions enabled; otherwise a null provider is
      // stored without complaint.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationWithdrawalActivity> create(Provider<IntegrationWithdrawalPresenter> presenterProvider) {  
      return new IntegrationWithdrawalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationWithdrawalActivity instance) {  
      // A null activity is rejected before the provider is touched, so nothing is fetched for it.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

}

/*
 * Injects the withdrawal activity: injectMembers checks the instance, then lets
 * BaseActivityInjector supply a presenter from presenterProvider.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the activity's presenter through BaseActivityInjector rather than setting a field
 * directly, so the activity receives whatever instance presenterProvider hands out at injection
 * time.
 */
public final class IntegrationWithdrawalsActivity_MembersInjector implements MembersInjector<IntegrationWithdrawalsActivity> {
  /**
   * Source of the presenter handed to the activity.
   */
  private final Provider<IntegrationWithdrawalsPresenter> presenterProvider;

  public IntegrationWithdrawalsActivity_MembersInjector(Provider<IntegrationWithdrawalsPresenter> presenterProvider) {  
      // This check runs only when assertions are enabled; otherwise a null provider is stored as
      // it is.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that wraps the provider in a new injector.
   */
  public static MembersInjector<IntegrationWithdrawalsActivity> create(Provider<IntegrationWithdrawalsPresenter> presenterProvider) {  
      return new IntegrationWithdrawalsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationWithdrawalsActivity instance) {  
      // A null instance fails fast with a NullPointerException instead of reaching the base
      // injector.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

}

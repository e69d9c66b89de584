/*
 * Injects IntegrationDetailListFragment by handing it a presenter from the provider through
 * setPresenter. A null fragment is rejected with a NullPointerException before the provider is
 * asked for anything.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationDetailInjector implements MembersInjector<IntegrationDetailListFragment> {
  private final Provider<IntegrationDetailPresenter> presenterProvider;

  public IntegrationDetailInjector(Provider<IntegrationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationDetailListFragment> create(Provider<IntegrationDetailPresenter> presenterProvider) {
    return new IntegrationDetailInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationDetailListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

/*
 * Gives MineIntegrationActivity its presenter by passing the provider to
 * BaseActivityInjector.injectPresenter, after rejecting a null activity with a
 * NullPointerException.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineIntegrationActivityInjector implements MembersInjector<MineIntegrationActivity> {
  private final Provider<MineIntegrationPresenter> presenterProvider;

  public MineIntegrationActivityInjector(Provider<MineIntegrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineIntegrationActivity> create(Provider<MineIntegrationPresenter> presenterProvider) {
    return new MineIntegrationActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineIntegrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so BaseActivityInjector decides when the presenter is
    // built.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Supplies the wallet presenter to a WalletActivity by handing the activity and the presenter
 * provider to the shared base-activity injection helper.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivityMembersInjector
    implements MembersInjector<WalletActivity> {
  private final Provider<WalletPresenter> presenterProvider;

  public WalletActivityMembersInjector(Provider<WalletPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<WalletPresenter> presenterProvider) {
    return new WalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // A null activity is rejected here, before the helper runs, so the provider is never queried
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The provider itself is passed on, not a presenter already built from it.
    BaseActivityInjector.injectMPresenter(instance, presenterProvider);
  }
}

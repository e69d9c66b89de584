/*
 * Builds a WalletPresenter for Dagger. get asks viewProvider for a view, constructs the presenter
 * with it, and then passes the new presenter to the members injector, so field injection runs
 * after construction.
 */
package com.evratix.thinksnsplus.modules.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<WalletContract.View> viewProvider;

  public WalletPresenterFactory(
      MembersInjector<WalletPresenter> membersInjector, Provider<WalletContract.View> viewProvider) {
    // These asserts only check anything when JVM assertions are enabled; otherwise a null provider
    // is stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WalletPresenter(viewProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector, Provider<WalletContract.View> viewProvider) {
    return new WalletPresenterFactory(membersInjector, viewProvider);
  }
}

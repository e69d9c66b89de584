/*
 * Builds MineCoinsPresenter for the component. get constructs it with a view from
 * rootViewProvider, then runs the member injector on it, so the presenter's fields are filled only
 * after its constructor returns. Each get call makes a new presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineCoinsPresenter_Factory implements Factory<MineCoinsPresenter> {
  private final MembersInjector<MineCoinsPresenter> membersInjector;
  private final Provider<MineIntegrationContract.View> rootViewProvider;

  public MineCoinsPresenter_Factory(
      MembersInjector<MineCoinsPresenter> membersInjector,
      Provider<MineIntegrationContract.View> rootViewProvider) {
    // Java assertions are off unless enabled, so in normal runs a null argument is stored and
    // fails only when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MineCoinsPresenter get() {
    // Construction comes first because the view is a constructor argument, while the repositories
    // are fields that need an existing instance.
    return MembersInjectors.injectMembers(
        membersInjector, new MineCoinsPresenter(rootViewProvider.get()));
  }

  public static Factory<MineCoinsPresenter> create(
      MembersInjector<MineCoinsPresenter> membersInjector,
      Provider<MineIntegrationContract.View> rootViewProvider) {
    return new MineCoinsPresenter_Factory(membersInjector, rootViewProvider);
  }
}

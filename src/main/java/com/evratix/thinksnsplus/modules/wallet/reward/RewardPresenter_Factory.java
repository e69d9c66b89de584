/*
 * Dagger factory for RewardPresenter. Each get constructs a fresh presenter for the view from
 * viewProvider and then fills its injected members, so those members are still unset while the
 * constructor runs.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  private final MembersInjector<RewardPresenter> memberInjector;

  private final Provider<RewardContract.View> viewProvider;

  public RewardPresenter_Factory(
      MembersInjector<RewardPresenter> memberInjector, Provider<RewardContract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public RewardPresenter get() {
    // injectMembers returns the same presenter it was given, now with its fields injected.
    return MembersInjectors.injectMembers(memberInjector, new RewardPresenter(viewProvider.get()));
  }

  public static Factory<RewardPresenter> create(
      MembersInjector<RewardPresenter> memberInjector, Provider<RewardContract.View> viewProvider) {
    return new RewardPresenter_Factory(memberInjector, viewProvider);
  }
}

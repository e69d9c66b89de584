/*
 * Dagger member injector for RewardActivity. It holds a presenter provider and hands it, together
 * with the activity, to BaseActivityInjector.injectPresenter; create is a static shortcut to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<RewardPresenter> presenterProvider;

  public RewardActivity_MembersInjector(Provider<RewardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardActivity> create(Provider<RewardPresenter> presenterProvider) {
    return new RewardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

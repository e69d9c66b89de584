/*
 * Sets the fragment's mPresenter from a Dagger Provider of MineV2Presenter. The instance method
 * rejects a null fragment, while the static injectPresenter makes the same assignment without that
 * check.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineV2Fragment_MembersInjector implements MembersInjector<MineV2Fragment> {
  private final Provider<MineV2Presenter> presenterProvider;

  public MineV2Fragment_MembersInjector(Provider<MineV2Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineV2Fragment> create(Provider<MineV2Presenter> presenterProvider) {
    return new MineV2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineV2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; the component wraps it in DoubleCheck, so the
    // same presenter comes back each time.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(MineV2Fragment instance, Provider<MineV2Presenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}

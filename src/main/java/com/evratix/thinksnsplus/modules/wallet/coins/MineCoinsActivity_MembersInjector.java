/*
 * Injects a MineCoinsActivity by handing the activity and the presenter provider to
 * BaseActivityInjector.injectPresenter. MineCoinsComponentImpl builds one of these through create
 * and calls injectMembers from its inject methods.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCoinsActivity_MembersInjector implements MembersInjector<MineCoinsActivity> {
  private final Provider<MineCoinsPresenter> presenterProvider;

  public MineCoinsActivity_MembersInjector(
      Provider<MineCoinsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineCoinsActivity> create(
      Provider<MineCoinsPresenter> presenterProvider) {
    return new MineCoinsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineCoinsActivity instance) {
    // A null activity fails at once with a NullPointerException, before anything reaches the
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

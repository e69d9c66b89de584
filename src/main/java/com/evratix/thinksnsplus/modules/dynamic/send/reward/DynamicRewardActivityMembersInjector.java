/*
 * Sets the presenter on a DynamicRewardActivity from a presenter provider, leaving the field
 * assignment to BaseActivityInjector. DynamicRewardComponentImpl creates one in initialize and
 * calls it from inject.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicRewardActivityMembersInjector implements MembersInjector<DynamicRewardActivity> {
  private final Provider<DynamicRewardPresenter> presenterProvider;

  public DynamicRewardActivityMembersInjector(Provider<DynamicRewardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicRewardActivity> create(
      Provider<DynamicRewardPresenter> presenterProvider) {
    return new DynamicRewardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicRewardActivity instance) {
    // A null activity is rejected here with an explicit message instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

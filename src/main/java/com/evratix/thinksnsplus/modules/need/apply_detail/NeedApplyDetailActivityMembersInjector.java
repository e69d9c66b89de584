/*
 * Injects a NeedApplyDetailActivity by passing its presenter provider to BaseActivityInjector. The
 * generated component creates one through the static create method.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedApplyDetailActivityMembersInjector implements MembersInjector<NeedApplyDetailActivity>
{
  private final Provider<NeedApplyDetailPresenter> presenterProvider;

  public NeedApplyDetailActivityMembersInjector(Provider<NeedApplyDetailPresenter> presenterProvider)
  {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NeedApplyDetailActivity instance)
  {
    // Checked before the provider is touched, so a null activity never calls
    // presenterProvider.get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, this.presenterProvider);
  }

  public static MembersInjector<NeedApplyDetailActivity> create(Provider<NeedApplyDetailPresenter> presenterProvider)
  {
    return new NeedApplyDetailActivityMembersInjector(presenterProvider);
  }
}

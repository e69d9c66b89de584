/*
 * Fills in a NewMsgTipSettingActivity's presenter by passing the stored presenter provider to
 * BaseActivityInjector.injectPresenter, after first rejecting a null target.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingActivityMembersInjector implements MembersInjector<NewMsgTipSettingActivity> {
  private final Provider<NewMsgTipSettingPresenter> presenterProvider;

  public NewMsgTipSettingActivityMembersInjector(Provider<NewMsgTipSettingPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise be stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMsgTipSettingActivity> create(Provider<NewMsgTipSettingPresenter> presenterProvider) {
    return new NewMsgTipSettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewMsgTipSettingActivity instance) {
    // A null target fails fast with NullPointerException before the helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Dagger member injector for StickTopActivity; create wraps the constructor. injectMembers rejects
 * a null activity with a NullPointerException, then hands the activity and presenterProvider to
 * BaseActivityInjector.injectPresenter, so the presenter each activity gets is whatever
 * presenterProvider yields.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickTopActivityMembersInjector implements MembersInjector<StickTopActivity> {
  private final Provider<StickTopPresenter> presenterProvider;

  public StickTopActivityMembersInjector(Provider<StickTopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StickTopActivity> create(Provider<StickTopPresenter> presenterProvider) {
    return new StickTopActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StickTopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Injects the presenter into a KownledgeDetailActivity. create wraps a presenter provider, and
 * injectMembers passes the activity to injectActivity. injectActivity rejects null and then hands
 * the activity and the provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeDetailActivityMembersInjector
    implements MembersInjector<KownledgeDetailActivity> {
  private final Provider<KownledgeDetailContanerPresenter> presenterProvider;

  @Override
  public void injectMembers(KownledgeDetailActivity arg0) {
    injectActivity(arg0);
  }

  public KownledgeDetailActivityMembersInjector(
      Provider<KownledgeDetailContanerPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KownledgeDetailActivity> create(
      Provider<KownledgeDetailContanerPresenter> presenterProvider) {
    return new KownledgeDetailActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(KownledgeDetailActivity instance) {
    // A null activity fails with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

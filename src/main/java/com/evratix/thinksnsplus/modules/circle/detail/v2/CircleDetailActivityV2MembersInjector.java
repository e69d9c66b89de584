/*
 * Injects the presenter into CircleDetailActivityV2: injectMembers rejects a null activity, then
 * hands the activity and the presenter provider to BaseActivityMembersInjector.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import com.evratix.common.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailActivityV2MembersInjector implements MembersInjector<CircleDetailActivityV2> {
  private final Provider<CircleDetailPresenter> presenterProvider;

  public CircleDetailActivityV2MembersInjector(Provider<CircleDetailPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider surfaces
    // later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleDetailActivityV2> create(Provider<CircleDetailPresenter> presenterProvider) {
    return new CircleDetailActivityV2MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleDetailActivityV2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Gives a MyCodeActivity its presenter by passing the activity and the presenter provider to a
 * shared base injector. The component creates one of these objects and calls injectMembers from
 * its inject method.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCodeActivity_MembersInjector implements MembersInjector<MyCodeActivity> {
  private final Provider<MyCodePresenter> presenterProvider;

  public MyCodeActivity_MembersInjector(Provider<MyCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCodeActivity> create(Provider<MyCodePresenter> presenterProvider) {
    return new MyCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCodeActivity instance) {
    // A null activity fails fast with NullPointerException before the presenter provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

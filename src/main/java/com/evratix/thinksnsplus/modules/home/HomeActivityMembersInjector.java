/*
 * Fills the presenter of a HomeActivity from a HomePresenter provider, which HomeComponentImpl
 * supplies already wrapped so that it returns one shared presenter.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;
  
  public HomeActivityMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }
  
  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails here with a message instead of somewhere inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}

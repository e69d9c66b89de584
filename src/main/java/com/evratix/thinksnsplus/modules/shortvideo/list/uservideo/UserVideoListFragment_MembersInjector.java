/*
 * Sets a `UserVideoListFragment`'s presenter by calling `setPresenter` with a value taken from a
 * presenter provider.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVideoListFragment_MembersInjector
    implements MembersInjector {
  private final Provider<UserVideoListPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // A non-fragment argument fails the cast with `ClassCastException`.
    injectFragment((UserVideoListFragment) instance);
  }

  public UserVideoListFragment_MembersInjector(
      Provider<UserVideoListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserVideoListFragment> create(
      Provider<UserVideoListPresenter> presenterProvider) {
    return new UserVideoListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Each call asks the provider again, so with the component's unscoped chain every injection gets
   * a new presenter.
   */
  public void injectFragment(UserVideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }

  /**
   * Unlike `injectFragment`, this has no null check, so a null fragment fails on the
   * `setPresenter` call.
   */
  public static void injectPresenter(
      UserVideoListFragment instance, Provider<UserVideoListPresenter> presenterProvider) {
    instance.setPresenter(presenterProvider.get());
  }
}

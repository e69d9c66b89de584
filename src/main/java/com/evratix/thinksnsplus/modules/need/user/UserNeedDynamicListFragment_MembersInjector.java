/*
 * Sets a fragment's presenter field from a presenter provider. injectMembers rejects a null
 * fragment with a NullPointerException and then calls get. With the presenter factory in this
 * package, each get builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.need.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNeedDynamicListFragment_MembersInjector
    implements MembersInjector<UserNeedDynamicListFragment> {
  private final Provider<UserNeedDynamicListPresenter> presenterProvider;

  public UserNeedDynamicListFragment_MembersInjector(
      Provider<UserNeedDynamicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserNeedDynamicListFragment> create(
      Provider<UserNeedDynamicListPresenter> presenterProvider) {
    return new UserNeedDynamicListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserNeedDynamicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for injecting only this field. Unlike injectMembers it does no null check on
   * instance, so a null fragment fails on the assignment.
   */
  public static void injectPresenter(
      UserNeedDynamicListFragment instance, Provider<UserNeedDynamicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Puts the presenter into a SelectFriendsActivity for Dagger. The constructor or create stores a
 * SelectFriendsPresenter provider. injectMembers rejects a null activity, then passes the activity
 * and that same provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFriendsActivityMembersInjector
    implements MembersInjector<SelectFriendsActivity> {
  private final Provider<SelectFriendsPresenter> mPresenterProvider;

  public SelectFriendsActivityMembersInjector(
      Provider<SelectFriendsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFriendsActivity> create(
      Provider<SelectFriendsPresenter> mPresenterProvider) {
    return new SelectFriendsActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFriendsActivity instance) {
    // A null activity fails here with a NullPointerException and never reaches
    // BaseActivityInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
  }
}

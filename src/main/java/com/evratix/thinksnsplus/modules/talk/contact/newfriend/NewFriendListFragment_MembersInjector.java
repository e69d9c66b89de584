/*
 * Dagger members injector that gives NewFriendListFragment its presenter. Each injectMembers call
 * takes a value from presenterProvider and stores it in the public presenter field, and a null
 * fragment throws NullPointerException.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendListFragment_MembersInjector
    implements MembersInjector<NewFriendListFragment> {
  private final Provider<NewFriendListPresenter> presenterProvider;

  public NewFriendListFragment_MembersInjector(
      Provider<NewFriendListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewFriendListFragment> create(
      Provider<NewFriendListPresenter> presenterProvider) {
    return new NewFriendListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewFriendListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

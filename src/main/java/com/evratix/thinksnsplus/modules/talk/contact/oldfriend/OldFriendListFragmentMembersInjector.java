/*
 * Sets OldFriendListFragment.presenter from a presenter provider. OldFriendListComponentImpl
 * creates it through create and calls injectMembers from its inject method.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldFriendListFragmentMembersInjector
    implements MembersInjector<OldFriendListFragment> {
  private final Provider<OldFriendListPresenter> presenterProvider;

  public OldFriendListFragmentMembersInjector(Provider<OldFriendListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OldFriendListFragment> create(
      Provider<OldFriendListPresenter> presenterProvider) {
    return new OldFriendListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OldFriendListFragment instance) {
    // A null fragment fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection. Whether that returns a new presenter depends on the provider
    // passed in.
    instance.presenter = presenterProvider.get();
  }
}

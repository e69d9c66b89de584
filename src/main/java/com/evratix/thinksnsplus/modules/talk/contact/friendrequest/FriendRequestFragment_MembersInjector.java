package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendRequestFragment_MembersInjector implements MembersInjector<FriendRequestFragment> {
  private final Provider<FriendRequestPresenter> presenterProvider;

  @Override
public void injectMembers(FriendRequestFragment instance) {
    injectFragment(instance);
  }

  public FriendRequestFragment_MembersInjector(Provider<FriendRequestPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FriendRequestFragment> create(Provider<FriendRequestPresenter> presenterProvider) {
    return new FriendRequestFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(FriendRequestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

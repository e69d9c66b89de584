/*
 * Dagger factory that makes NewFriendListPresenter. Each get constructs a new presenter with the
 * View from viewProvider, runs presenterMembersInjector on it and then returns it. The constructor
 * runs before injection, so injected fields such as repository are still null inside it.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewFriendListPresenter_Factory implements Factory<NewFriendListPresenter> {
  private final MembersInjector<NewFriendListPresenter> presenterMembersInjector;

  private final Provider<NewFriendListContract.View> viewProvider;

  public NewFriendListPresenter_Factory(
      MembersInjector<NewFriendListPresenter> presenterMembersInjector,
      Provider<NewFriendListContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewFriendListPresenter get() {
    // Example: two get calls give two distinct presenters, each built with whatever viewProvider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new NewFriendListPresenter(viewProvider.get()));
  }

  public static Factory<NewFriendListPresenter> create(
      MembersInjector<NewFriendListPresenter> presenterMembersInjector,
      Provider<NewFriendListContract.View> viewProvider) {
    return new NewFriendListPresenter_Factory(presenterMembersInjector, viewProvider);
  }
}

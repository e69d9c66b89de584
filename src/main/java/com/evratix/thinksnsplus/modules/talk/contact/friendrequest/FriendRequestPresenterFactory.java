/*
 * Each get builds a new FriendRequestPresenter with the view from viewProvider. It then runs the
 * members injector before returning, so callers never get a presenter whose repository is unset.
 * create is the static way to build this factory.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendRequestPresenterFactory implements Factory<FriendRequestPresenter> {
  private final MembersInjector<FriendRequestPresenter> membersInjector;

  private final Provider<FriendRequestContract.View> viewProvider;

  public FriendRequestPresenterFactory(
      MembersInjector<FriendRequestPresenter> membersInjector, Provider<FriendRequestContract.View> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored here
    // and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FriendRequestPresenter get() {
    return newFriendRequestPresenter();
  }

  public FriendRequestPresenter newFriendRequestPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new FriendRequestPresenter(viewProvider.get()));
  }

  public static Factory<FriendRequestPresenter> create(
      MembersInjector<FriendRequestPresenter> membersInjector, Provider<FriendRequestContract.View> viewProvider) {
    return new FriendRequestPresenterFactory(membersInjector, viewProvider);
  }
}

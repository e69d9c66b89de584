/*
 * Passes the view held by FriendRequestModule to Dagger on each get. The view is checked at that
 * point, so a null view fails when it is requested, not when the module is built.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendRequestViewFactory implements Factory<FriendRequestContract.View> {
  private final FriendRequestModule module;

  public FriendRequestViewFactory(FriendRequestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FriendRequestContract.View get() {
    return provideView();
  }

  public FriendRequestContract.View provideView() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendRequestContract.View> create(FriendRequestModule module) {
    return new FriendRequestViewFactory(module);
  }
}

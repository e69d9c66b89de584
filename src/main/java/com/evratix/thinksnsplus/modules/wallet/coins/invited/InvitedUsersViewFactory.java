/*
 * Dagger factory that returns the View held by InvitedUsersModule. It rejects a null view.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitedUsersViewFactory implements Factory<InvitedUsersContract.View> {
  private final InvitedUsersModule module;

  @Override
  public InvitedUsersContract.View get() {
    return provideView();
  }

  public InvitedUsersViewFactory(InvitedUsersModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A module built with a null view makes this throw NullPointerException with the given message.
   */
  public InvitedUsersContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitedUsersContract.View> create(InvitedUsersModule module) {
    return new InvitedUsersViewFactory(module);
  }

  /** Proxies {@link InvitedUsersModule#provideView()}. */
  public static InvitedUsersContract.View provideViewFromModule(InvitedUsersModule instance) {
    return instance.provideView();
  }
}

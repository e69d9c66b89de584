/*
 * Dagger factory for InvitedUsersPresenter. It builds the presenter with the View from
 * viewProvider, then runs the members injector on it.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitedUsersPresenterFactory implements Factory<InvitedUsersPresenter> {
  private final MembersInjector<InvitedUsersPresenter> presenterMembersInjector;

  private final Provider<InvitedUsersContract.View> viewProvider;

  @Override
  public InvitedUsersPresenter get() {
    return createPresenter();
  }

  public InvitedUsersPresenterFactory(
      MembersInjector<InvitedUsersPresenter> presenterMembersInjector,
      Provider<InvitedUsersContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Constructor injection comes first and field injection second. So the presenter's constructor
   * cannot use the Application or repository. Each call returns a new instance.
   */
  public InvitedUsersPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new InvitedUsersPresenter(viewProvider.get()));
  }

  /**
   * Static entry point used by InvitedUsersComponentImpl.
   */
  public static Factory<InvitedUsersPresenter> create(
      MembersInjector<InvitedUsersPresenter> presenterMembersInjector,
      Provider<InvitedUsersContract.View> viewProvider) {
    return new InvitedUsersPresenterFactory(presenterMembersInjector, viewProvider);
  }
}

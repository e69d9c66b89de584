/*
 * Sets the fragment's invitedPresenter field from a Provider. InvitedUsersComponentImpl uses it
 * when injecting the fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedUsersFragmentMembersInjector implements MembersInjector<InvitedUsersFragment> {
  private final Provider<InvitedUsersPresenter> presenterProvider;

  @Override
  public void injectMembers(InvitedUsersFragment instance) {
    injectFragment(instance);
  }

  public InvitedUsersFragmentMembersInjector(Provider<InvitedUsersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvitedUsersFragment> create(Provider<InvitedUsersPresenter> presenterProvider) {
    return new InvitedUsersFragmentMembersInjector(presenterProvider);
  }

  /**
   * A null fragment raises NullPointerException. Otherwise each call takes a fresh value from the
   * provider.
   */
  public void injectFragment(InvitedUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.invitedPresenter = presenterProvider.get();
  }

  /**
   * Static form that assigns the field directly. Unlike injectFragment, it does not check the
   * instance for null.
   */
  public static void injectPresenter(InvitedUsersFragment instance, Provider<InvitedUsersPresenter> presenterProvider) {
    instance.invitedPresenter = presenterProvider.get();
  }
}

/*
 * Fills MemberListFragment's presenter field from a provider. MemberListComponentImpl creates one
 * instance through create and calls injectMembers on it for each inject.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberListFragmentMembersInjector implements MembersInjector<MemberListFragment> {
  private final Provider<MemberListPresenter> presenterProvider;

  public MemberListFragmentMembersInjector(Provider<MemberListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberListFragment> create(
      Provider<MemberListPresenter> presenterProvider) {
    return new MemberListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberListFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

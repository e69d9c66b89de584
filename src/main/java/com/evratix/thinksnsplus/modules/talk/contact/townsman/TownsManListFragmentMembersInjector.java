/*
 * Fills a TownsManListFragment's presenter field from a presenter provider; the component's inject
 * method calls injectMembers, and each call invokes the provider's get() once.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TownsManListFragmentMembersInjector implements MembersInjector<TownsManListFragment> {
  private final Provider<TownsManListPresenter> presenterProvider;

  public TownsManListFragmentMembersInjector(Provider<TownsManListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TownsManListFragment> create(Provider<TownsManListPresenter> presenterProvider) {
    return new TownsManListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TownsManListFragment instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

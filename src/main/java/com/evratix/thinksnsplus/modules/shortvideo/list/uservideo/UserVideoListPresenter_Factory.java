/*
 * Creates `UserVideoListPresenter` instances. Each `get()` builds a new presenter around the
 * provided view, then runs the members injector on it, so injected fields are filled only after
 * the constructor returns.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserVideoListPresenter_Factory implements Factory<UserVideoListPresenter> {
  private final MembersInjector<UserVideoListPresenter> membersInjector;

  private final Provider<UserVideoListContract.View> viewProvider;

  @Override
  public UserVideoListPresenter get() {
    // No caching here: two calls give two presenters.
    return createPresenter();
  }

  public UserVideoListPresenter_Factory(
      MembersInjector<UserVideoListPresenter> membersInjector,
      Provider<UserVideoListContract.View> viewProvider) {
    // Asserts run only with assertions enabled, so a null argument may otherwise surface later on
    // `get()`.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public UserVideoListPresenter createPresenter() {
    // The view is fetched at this moment, so a null view from the module factory throws before any
    // presenter exists.
    return MembersInjectors.injectMembers(
        membersInjector, new UserVideoListPresenter(viewProvider.get()));
  }

  public static Factory<UserVideoListPresenter> create(
      MembersInjector<UserVideoListPresenter> membersInjector,
      Provider<UserVideoListContract.View> viewProvider) {
    return new UserVideoListPresenter_Factory(membersInjector, viewProvider);
  }
}

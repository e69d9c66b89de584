/*
 * Builds each LookLocationPresenter in two steps: it constructs one with the view from
 * rootViewProvider, then runs the member injector on the new object before returning it.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LookLocationPresenter_Factory implements Factory<LookLocationPresenter> {
  private final MembersInjector<LookLocationPresenter> lookLocationPresenterMembersInjector;
  private final Provider<LookLocationContract.View> rootViewProvider;

  public LookLocationPresenter_Factory(
      MembersInjector<LookLocationPresenter> lookLocationPresenterMembersInjector,
      Provider<LookLocationContract.View> rootViewProvider) {
    // Both inputs are checked only by assert, so with assertions off a null input goes unnoticed
    // until the first get().
    assert lookLocationPresenterMembersInjector != null;
    this.lookLocationPresenterMembersInjector = lookLocationPresenterMembersInjector;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LookLocationPresenter get() {
    // Because the constructor runs before member injection, the application and repository are not
    // yet set while the constructor body executes.
    return MembersInjectors.injectMembers(
        lookLocationPresenterMembersInjector, new LookLocationPresenter(rootViewProvider.get()));
  }

  public static Factory<LookLocationPresenter> create(
      MembersInjector<LookLocationPresenter> lookLocationPresenterMembersInjector,
      Provider<LookLocationContract.View> rootViewProvider) {
    return new LookLocationPresenter_Factory(
        lookLocationPresenterMembersInjector, rootViewProvider);
  }
}

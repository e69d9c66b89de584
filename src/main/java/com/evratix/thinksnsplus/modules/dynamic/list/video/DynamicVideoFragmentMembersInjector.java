/*
 * Injects a DynamicVideoListFragment by calling its setPresenter with whatever the provider
 * returns on that call. In DaggerDynamicVideoListComponent that provider is wrapped in
 * DoubleCheck, so repeated injections receive the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter.
 */
public final class DynamicVideoFragmentMembersInjector implements MembersInjector<DynamicVideoListFragment> {
  private final Provider<DynamicVideoListPresenter> presenterProvider;

  public DynamicVideoFragmentMembersInjector(
      Provider<DynamicVideoListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicVideoListFragment> create(
      Provider<DynamicVideoListPresenter> presenterProvider) {
    return new DynamicVideoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicVideoListFragment instance) {
    // Rejects a null target before the provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

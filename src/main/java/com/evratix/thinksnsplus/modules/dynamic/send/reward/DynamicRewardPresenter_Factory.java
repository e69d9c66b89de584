/*
 * Creates DynamicRewardPresenter instances for the component. Each get constructs a new presenter
 * with the view from viewProvider. It then passes the presenter through the members injector, so
 * its application, repository and localSource are set before it is returned. Nothing is cached, so
 * every call returns a separate presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicRewardPresenter_Factory implements Factory<DynamicRewardPresenter> {
  private final MembersInjector<DynamicRewardPresenter> memberInjector;

  private final Provider<DynamicRewardContract.View> viewProvider;

  public DynamicRewardPresenter_Factory(
      MembersInjector<DynamicRewardPresenter> memberInjector,
      Provider<DynamicRewardContract.View> viewProvider) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicRewardPresenter get() {
    return createPresenter();
  }

  public DynamicRewardPresenter createPresenter() {
    // Construction comes first and injection second, so fields such as localSource are still null
    // while the constructor runs.
    return MembersInjectors.injectMembers(memberInjector, new DynamicRewardPresenter(viewProvider.get()));
  }

  public static Factory<DynamicRewardPresenter> create(
      MembersInjector<DynamicRewardPresenter> memberInjector,
      Provider<DynamicRewardContract.View> viewProvider) {
    return new DynamicRewardPresenter_Factory(memberInjector, viewProvider);
  }
}

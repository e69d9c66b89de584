/*
 * Builds a MineV2Presenter for Dagger. It constructs the presenter with the view from
 * viewProvider, then runs membersInjector over it, so field injection happens after the
 * constructor. Each get makes a new presenter; the component wraps this factory in DoubleCheck so
 * that it keeps a single one.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineV2Module_ProvidePresenterFactory implements Factory<MineV2Presenter> {
  private final MembersInjector<MineV2Presenter> membersInjector;
  private final Provider<MineV2Contract.View> viewProvider;

  public MineV2Module_ProvidePresenterFactory(MembersInjector<MineV2Presenter> membersInjector, Provider<MineV2Contract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MineV2Presenter get() {
    return createPresenter();
  }

  private MineV2Presenter createPresenter() {
    // MembersInjectors.injectMembers returns the same instance after filling it, so the injected
    // presenter is what get yields.
    return MembersInjectors.injectMembers(membersInjector, new MineV2Presenter(viewProvider.get()));
  }

  public static Factory<MineV2Presenter> create(MembersInjector<MineV2Presenter> membersInjector, Provider<MineV2Contract.View> viewProvider) {
    return new MineV2Module_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}

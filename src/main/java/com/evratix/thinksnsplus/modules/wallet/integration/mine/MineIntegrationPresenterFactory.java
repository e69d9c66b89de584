/*
 * Builds a new MineIntegrationPresenter on each get(). The view from viewProvider goes to the
 * constructor, and the members injector then fills the public @Inject repositories, which stay
 * unset until that step returns. injectMembers hands back the filled instance.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineIntegrationPresenterFactory implements Factory<MineIntegrationPresenter> {
  private final MembersInjector<MineIntegrationPresenter> memberInjector;

  private final Provider<MineIntegrationContract.View> viewProvider;

  public MineIntegrationPresenterFactory(
      MembersInjector<MineIntegrationPresenter> memberInjector, Provider<MineIntegrationContract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MineIntegrationPresenter get() {
    return MembersInjectors.injectMembers(memberInjector, new MineIntegrationPresenter(viewProvider.get()));
  }

  public static Factory<MineIntegrationPresenter> create(
      MembersInjector<MineIntegrationPresenter> memberInjector, Provider<MineIntegrationContract.View> viewProvider) {
    return new MineIntegrationPresenterFactory(memberInjector, viewProvider);
  }
}

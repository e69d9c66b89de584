/*
 * Builds a LotteryPresenter on each get by constructing it with the view from viewProvider,
 * running the members injector on it, and returning it.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LotteryPresenter_Factory implements Factory<LotteryPresenter> {
  private final MembersInjector<LotteryPresenter> membersInjector;

  private final Provider<LotteryContract.View> viewProvider;

  /**
   * The asserts only fire with assertions enabled; otherwise a null argument fails later, on get.
   */
  public LotteryPresenter_Factory(
      MembersInjector<LotteryPresenter> membersInjector, Provider<LotteryContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LotteryPresenter get() {
    // Construction comes before injection, so fields the injector sets are still unset while the
    // LotteryPresenter constructor runs. Dagger's injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        membersInjector, new LotteryPresenter(viewProvider.get()));
  }

  public static Factory<LotteryPresenter> create(
      MembersInjector<LotteryPresenter> membersInjector, Provider<LotteryContract.View> viewProvider) {
    return new LotteryPresenter_Factory(membersInjector, viewProvider);
  }
}

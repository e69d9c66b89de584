/*
 * Supplies the order screen's KownledgeOrderContract.View to dependency injection by asking
 * KownledgeModule for it on each get() call and refusing a null result.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KownledgeOrderViewFactory implements Factory<KownledgeOrderContract.View> {
  private final KownledgeModule module;

  /**
   * The assert only runs when assertions are enabled, so a null module can otherwise get through
   * here and fail later in provideView().
   */
  public KownledgeOrderViewFactory(KownledgeModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public KownledgeOrderContract.View get() {
    return provideView();
  }

  public KownledgeOrderContract.View provideView() {
    // Checks the module's result on every call, so a null view ends in a NullPointerException
    // carrying this message rather than a null reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeOrderContract.View> create(KownledgeModule module) {
    return new KownledgeOrderViewFactory(module);
  }
}

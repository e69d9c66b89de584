/*
 * Adapts DynamicRewardModule.provideView to a Factory used by DynamicRewardComponentImpl. Each get
 * calls the module again. If the module holds a null view, get throws a NullPointerException with
 * a message, so a missing fragment shows up when the presenter is created.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicRewardModule_ProvideViewFactory implements Factory<DynamicRewardContract.View> {
  private final DynamicRewardModule module;

  public DynamicRewardModule_ProvideViewFactory(DynamicRewardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicRewardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicRewardContract.View> create(DynamicRewardModule module) {
    return new DynamicRewardModule_ProvideViewFactory(module);
  }
}

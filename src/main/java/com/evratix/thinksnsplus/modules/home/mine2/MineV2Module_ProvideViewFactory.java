/*
 * Adapts MineV2Module.provideView to a Dagger Factory.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineV2Module_ProvideViewFactory implements Factory<MineV2Contract.View> {
  private final MineV2Module module;

  public MineV2Module_ProvideViewFactory(MineV2Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineV2Contract.View get() {
    // Throws if the module was built with a null view, because provideView is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineV2Contract.View> create(MineV2Module module) {
    return new MineV2Module_ProvideViewFactory(module);
  }
}

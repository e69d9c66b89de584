/*
 * Dagger factory over StickTopModule.provideView. Every get asks the module again, and a null
 * answer ends in a NullPointerException with the message below.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickTopViewFactory implements Factory<StickTopContract.View> {
  private final StickTopModule module;

  public StickTopViewFactory(StickTopModule module) {
    this.module = module;
  }

  @Override
  public StickTopContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickTopContract.View> create(StickTopModule module) {
    return new StickTopViewFactory(module);
  }
}

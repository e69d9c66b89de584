/*
 * Adapts LookLocationModule.provideView to a Factory for the presenter factory. Each get() asks
 * the module again and throws a NullPointerException with the message shown if the view is null.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LookLocationModule_ProvideViewFactory
    implements Factory<LookLocationContract.View> {
  private final LookLocationModule module;

  public LookLocationModule_ProvideViewFactory(LookLocationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LookLocationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookLocationContract.View> create(LookLocationModule module) {
    return new LookLocationModule_ProvideViewFactory(module);
  }
}
